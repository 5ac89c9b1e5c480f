package com.telravik.canal.algorithms.allocator;

import com.telravik.canal.algorithms.Allocator;

import java.io.Serializable;

/**
 * Decorates an allocator such that the allocated arrays are only exactly as
 * long as the requested size. No extra padding is allocated.
 */
public final class TightAllocator extends Allocator implements Serializable {
    
    /**
     * serialization marker
     */
	static final long serialVersionUID = 1127433372079418537L;
	
	private Allocator subject;

    /**
     * Default constructor.
     *
     * @param subject   the internal allocator
     */
    public TightAllocator(final Allocator subject) {
        this.subject = subject;
    }
    
    /**
     * Both allocate and allocateGrow forward the exact size to subject, so the prototype's typing
     * is kept whenever subject keeps it.
     */
    public Object[] allocate(final Object[] prototype, final int size) {
        return subject.allocate(prototype, size);
    }

    /**
     * Grow adds no spare capacity, so each append that triggers a grow costs a full copy.
     */
    public Object[] allocateGrow(final Object[] prototype, final int size) {
        return subject.allocate(prototype, size);
    }

    

    /**
     * The primitive grows ignore subject and return arrays of exactly size elements. A negative
     * size throws NegativeArraySizeException.
     */
    public boolean[] allocateBooleanGrow(final int size) {
        return new boolean[size];
    }

    public byte[] allocateByteGrow(final int size) {
        return new byte[size];
    }

    public char[] allocateCharGrow(final int size) {
        return new char[size];
    }

    public double[] allocateDoubleGrow(final int size) {
        return new double[size];
    }

    public float[] allocateFloatGrow(final int size) {
        return new float[size];
    }

    public int[] allocateIntGrow(final int size) {
        return new int[size];
    }

    public long[] allocateLongGrow(final int size) {
        return new long[size];
    }

    public short[] allocateShortGrow(final int size) {
        return new short[size];
    }
}

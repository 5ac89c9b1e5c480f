/*
 * Creates arrays with the new operator: each grow method returns a fresh array of twice the
 * requested size, and plain allocate returns exactly the requested size.
 */
package com.telravik.canal.algorithms.allocator;

import com.telravik.canal.algorithms.Allocator;

import java.io.Serializable;

/**
 * An object that allocates arrays using the naive algorithm.
 */
public class DefaultAllocator extends Allocator implements Serializable {
    
    /**
     * serialization marker
     */
	static final long serialVersionUID = -5757235429371035605L;
    
	/**
	 * singleton instance
	 */
	public static final DefaultAllocator INSTANCE = new DefaultAllocator();
    /**
     * Private, so outside code reaches this allocator only through INSTANCE.
     */
    private DefaultAllocator() {}
    
    
    /**
     * The prototype is ignored, so the result is always a plain Object[]. Casting it to a narrower
     * array type such as String[] fails at runtime.
     */
    public Object[] allocate(final Object[] prototype, final int size) {
        return new Object[size];
    }

    public Object[] allocateGrow(final Object[] prototype,
                                 final int size) {
        // Doubling gives 20 slots for size 10. Above 1073741823 the product overflows to a
        // negative length, and array creation throws NegativeArraySizeException.
        return allocate(prototype, 2 * size);
    }

    
    public boolean[] allocateBooleanGrow(final int size) {
        return new boolean[2 * size];
    }

    public byte[] allocateByteGrow(final int size) {
        return new byte[2 * size];
    }

    public char[] allocateCharGrow(final int size) {
        return new char[2 * size];
    }

    public double[] allocateDoubleGrow(final int size) {
        return new double[2 * size];
    }

    public float[] allocateFloatGrow(final int size) {
        return new float[2 * size];
    }

    public int[] allocateIntGrow(final int size) {
        return new int[2 * size];
    }

    public long[] allocateLongGrow(final int size) {
        return new long[2 * size];
    }

    public short[] allocateShortGrow(final int size) {
        return new short[2 * size];
    }
}

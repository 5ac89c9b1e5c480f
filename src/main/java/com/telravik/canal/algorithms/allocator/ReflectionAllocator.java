/*
 * Creates Object arrays through reflection so that their runtime element type matches the
 * prototype array. Grow methods double the requested size, and primitive arrays are made with the
 * new operator.
 */
package com.telravik.canal.algorithms.allocator;

import com.telravik.canal.algorithms.Allocator;

import java.io.Serializable;
import java.lang.reflect.Array;

/**
 * An object that allocates arrays using reflection.
 */
public final class ReflectionAllocator extends Allocator implements Serializable {
    
    /**
     * serialization marker
     */
	static final long serialVersionUID = 691930155032882358L;
    
    
    /**
     * The singleton instance.
     */
    public static final ReflectionAllocator INSTANCE = new ReflectionAllocator();
    
    
    /**
     * Reads the component type from the prototype's class, so a String[] prototype yields a
     * String[] that callers can cast back. A null prototype throws NullPointerException here.
     */
    public Object[] allocate(final Object[] prototype, final int size) {
        return (Object[]) Array.newInstance(prototype.getClass()
                                                     .getComponentType(),
                                            size);
    }

    public Object[] allocateGrow(final Object[] prototype, final int size) {
        // Doubling keeps the prototype's element type, so a String[] prototype with size 8 gives a
        // String[] of 16 slots.
        return allocate(prototype, 2 * size);
    }

    

    /**
     * Uses the same doubling as the Object path but needs no prototype, since the method fixes the
     * array type.
     */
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

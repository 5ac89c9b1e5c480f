package com.telravik.canal.algorithms;

/** A means to allocate containers of different types. */
public abstract
class Allocator {

    /**
     * Reallocates a buffer.
     * 
     * @param array current buffer
     * @param capacity minimum size
     */
    public abstract
    Object[] allocate(final Object[] array,
                      final int capacity);

    /**
     * Grows a buffer.
     * 
     * @param array current buffer
     * @param count items to copy
     * @return room for <code>count</code> or more items
     */
    public abstract
    Object[] allocateGrow(final Object[] array,
                          final int count);

    /**
     * The primitive variants take no current buffer, so they cannot copy existing items. The
     * caller moves the old contents into the returned array itself.
     */
    public abstract
    boolean[] allocateBooleanGrow(final int count);

    public abstract
    byte[] allocateByteGrow(final int count);

    public abstract
    char[] allocateCharGrow(final int count);

    public abstract
    double[] allocateDoubleGrow(final int count);

    public abstract
    float[] allocateFloatGrow(final int count);

    public abstract
    int[] allocateIntGrow(final int count);

    public abstract
    long[] allocateLongGrow(final int count);

    public abstract
    short[] allocateShortGrow(final int count);
}

/*
 * Sizes grown arrays from a fixed ascending table of primes, and each grow call turns the
 * requested size into the table entry chosen by Searching.boundMax. Object arrays are created by
 * the wrapped allocator, so their element type follows that allocator. Primitive arrays are
 * created directly without it. Plain allocate passes the exact size straight through, so only grow
 * calls take a prime capacity.
 */
package com.telravik.canal.algorithms.allocator;

import com.telravik.canal.algorithms.Allocator;
import com.telravik.canal.algorithms.Searching;

import java.io.Serializable;

/**
 * Allocates arrays using prime number sized capacities.
 */
public final class PrimeAllocator extends Allocator implements Serializable {
    
    /**
     * serialization marker
     */
	static final long serialVersionUID = 559846707105985322L;

	
	/**
	 * The ordered array of pre-computed prime numbers.
	 */
    private static final int[] primes = {
        13, 31, 61, 127, 251, 509, 1021, 2039, 4091,
        8179, 16369, 32749, 65521, 131063,
        262139, 524269, 1048571, 2097143, 4194287,
        8388593, 16777199, 33554393, 67108837, 134217689,
        268435399, 536870909, 1073741789, Integer.MAX_VALUE
    };

    /**
     * The minimum supported prime number.
     */
    public static final int MIN = primes[0];

    /**
     * The maximum supported prime number.
     */
    public static final int MAX = primes[primes.length - 1];

    /**
     * Computes the first prime number &gt;= the specified number.
     *
     * @param capacity   a minimum number
     * @return the first prime number &gt;= the specified number
     */
    public static int nextPrime(final int capacity) {
        // The lookup spans the whole ascending table, from index 0 to primes.length, and the entry
        // at the returned index is the result. If that index lands on the first entry not below
        // 100, the result is 127.
        return primes[Searching.boundMax(primes, 0, primes.length, capacity)];
    }

    /**
     * Set only by the constructor, it receives every Object array request, both plain and grown.
     */
    private Allocator subject;

    /**
     * Default constructor.
     *
     * @param subject   the internal allocator
     */
    public PrimeAllocator(final Allocator subject) {
        this.subject = subject;
    }
    
    public Object[] allocate(final Object[] prototype, final int size) {
        return subject.allocate(prototype, size);
    }

    public Object[] allocateGrow(final Object[] prototype, final int size) {
        // The requested size itself is looked up rather than a multiple of it. The capacity
        // therefore comes from this table and is handed to subject.allocate, so the wrapped
        // allocator's own grow sizing is never used.
        final int capacity = primes[Searching.boundMax(primes, 0, primes.length,
            size)];
        return subject.allocate(prototype, capacity);
    }

    
    public boolean[] allocateBooleanGrow(final int size) {
        // Primitive arrays bypass subject entirely and use the same prime lookup as the Object
        // path.
        return new boolean[primes[Searching.boundMax(primes, 0, primes.length,
            size)]];
    }

    public byte[] allocateByteGrow(final int size) {
        return new byte[primes[Searching.boundMax(primes, 0, primes.length,
            size)]];
    }

    public char[] allocateCharGrow(final int size) {
        return new char[primes[Searching.boundMax(primes, 0, primes.length,
            size)]];
    }

    public double[] allocateDoubleGrow(final int size) {
        return new double[primes[Searching.boundMax(primes, 0, primes.length,
            size)]];
    }

    public float[] allocateFloatGrow(final int size) {
        return new float[primes[Searching.boundMax(primes, 0, primes.length,
            size)]];
    }

    public int[] allocateIntGrow(final int size) {
        return new int[primes[Searching.boundMax(primes, 0, primes.length,
            size)]];
    }

    public long[] allocateLongGrow(final int size) {
        return new long[primes[Searching.boundMax(primes, 0, primes.length,
            size)]];
    }

    public short[] allocateShortGrow(final int size) {
        return new short[primes[Searching.boundMax(primes, 0, primes.length,
            size)]];
    }
}

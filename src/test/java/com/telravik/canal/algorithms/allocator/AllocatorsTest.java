/*
 * Checks the array allocators. Default growth doubles the asked size into a plain Object[], while
 * reflection growth doubles it and keeps the prototype's element type. The tight wrapper returns
 * exactly the size asked, and the prime wrapper rounds sizes up to an entry of its prime table.
 */
package com.telravik.canal.algorithms.allocator;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 3: allocators. */
public class AllocatorsTest {

    @Test
    public void job3GrowPoliciesAndPrimeCapacities() {
        final Object[] prototype = new String[1];
        final Object[] doubled = DefaultAllocator.INSTANCE.allocateGrow(prototype, 5);
        assertEquals(10, doubled.length);
        assertEquals(Object[].class, doubled.getClass());
        final Object[] typed = ReflectionAllocator.INSTANCE.allocateGrow(prototype, 5);
        assertEquals(10, typed.length);
        assertEquals(String[].class, typed.getClass());
        assertEquals(16, ReflectionAllocator.INSTANCE.allocateLongGrow(8).length);
        assertEquals(5, new TightAllocator(ReflectionAllocator.INSTANCE).allocateGrow(prototype, 5).length);
        assertEquals(5, new TightAllocator(DefaultAllocator.INSTANCE).allocateCharGrow(5).length);

        final PrimeAllocator prime = new PrimeAllocator(ReflectionAllocator.INSTANCE);
        assertEquals(7, prime.allocate(prototype, 7).length);
        // 500 rounds up to 509 instead of doubling, and the wrapped reflection allocator still
        // sets the element type.
        assertEquals(509, prime.allocateGrow(prototype, 500).length);
        assertEquals(String[].class, prime.allocateGrow(prototype, 500).getClass());
        assertEquals(127, prime.allocateIntGrow(100).length);
    }

    @Test
    public void nextPrimeRoundsUpWithinItsTable() {
        assertEquals(127, PrimeAllocator.nextPrime(100));
        assertEquals(127, PrimeAllocator.nextPrime(127));
        assertEquals(251, PrimeAllocator.nextPrime(128));
        assertEquals(13, PrimeAllocator.nextPrime(13));
        // Any size up to the smallest table entry, negatives included, gives 13; 14 jumps to 31,
        // so the table has no entry between those two.
        assertEquals(13, PrimeAllocator.nextPrime(-5));
        assertEquals(31, PrimeAllocator.nextPrime(14));
        assertEquals(1073741789, PrimeAllocator.nextPrime(1073741789));
        // Past the largest table entry the result is Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, PrimeAllocator.nextPrime(1073741790));
    }
}

/*
 * Checks mismatch, mismatchBackwards, equal and equalBackwards on whole arrays and on ranges.
 * Object elements match only when they are the same reference, while primitives match by ==.
 * mismatch returns the first differing index, and mismatchBackwards returns one past the last
 * differing index.
 */
package com.telravik.h2o;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 21: mismatch and equality of arrays, forwards and backwards. */
public class ArrayComparingTest {

    @Test
    public void job21ObjectArraysCompareByIdentity() {
        final Object[] items = { "p", "q", "r" };
        final Object[] equalButDistinct = { "p", new String("q"), "r" };
        // Only index 1 holds a distinct String, so mismatch gives 1 and mismatchBackwards gives 1
        // + 1 = 2.
        assertEquals(1, ArrayComparing.mismatch(items, equalButDistinct));
        assertEquals(2, ArrayComparing.mismatchBackwards(items, equalButDistinct));
        assertFalse(ArrayComparing.equal(items, equalButDistinct));
        assertFalse(ArrayComparing.equalBackwards(items, equalButDistinct));
        assertTrue(ArrayComparing.equal(items, items.clone()));
        assertTrue(ArrayComparing.equalBackwards(items, items.clone()));
        // The literals "p" and "q" are the same interned objects, so items 0 to 3 match the other
        // array from 1 until r meets s at offset 2.
        assertEquals(2, ArrayComparing.mismatch(items, 0, 3, new Object[] { "x", "p", "q", "s" }, 1));
        assertTrue(ArrayComparing.equal(items, 1, 3, new Object[] { "q", "r" }, 0, 2));
        // Ranges of different lengths are unequal.
        assertFalse(ArrayComparing.equal(items, 0, 3, items, 0, 2));
    }

    @Test
    public void job21PrimitiveArraysCompareByValue() {
        final int[] ints = { 1, 2, 3, 4 };
        final int[] other = { 1, 2, 9, 4 };
        assertEquals(2, ArrayComparing.mismatch(ints, other));
        // The only difference is at index 2, so the backward result is 3.
        assertEquals(3, ArrayComparing.mismatchBackwards(ints, other));
        assertFalse(ArrayComparing.equal(ints, other));
        assertTrue(ArrayComparing.equal(ints, 0, 2, other, 0, 2));
        assertTrue(ArrayComparing.equalBackwards(ints, ints.clone()));

        final double[] doubles = { 1.0, Double.NaN };
        // NaN is not == to itself, so the same array mismatches itself at 1, backward at 2, and is
        // not equal to itself.
        assertEquals(1, ArrayComparing.mismatch(doubles, doubles));
        assertEquals(2, ArrayComparing.mismatchBackwards(doubles, doubles));
        assertFalse(ArrayComparing.equal(doubles, doubles));
        assertFalse(ArrayComparing.equalBackwards(doubles, doubles));
        // 0.0 == -0.0, so these arrays are equal.
        assertTrue(ArrayComparing.equal(new double[] { 0.0 }, new double[] { -0.0 }));
    }
}

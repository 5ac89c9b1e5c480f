/*
 * Checks that Copying appends arrays, ranges and filtered sources to drains in forward and reverse
 * order, for single items and for key/value pairs. It also checks copying from sources into arrays
 * at an offset or from the end, and that copyToArray keeps the source array's element type.
 */
package com.telravik.canal.algorithms;

import com.telravik.canal.drain.ArrayAppender;
import com.telravik.canal.drain.ArrayPairAppender;
import com.telravik.canal.inspector.NotEqual;
import com.telravik.canal.source.ArrayPairSource;
import com.telravik.canal.source.ArraySource;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 7: copying between sources, drains and arrays. */
public class CopyingTest {

    private static final Object[] ITEMS = { "a", "b", "c" };
    private static final Object[] KEYS = { "k1", "k2" };
    private static final Object[] VALUES = { "v1", "v2" };

    @Test
    public void job7CopyingIntoDrains() throws Exception {
        final ArrayAppender drain = new ArrayAppender();
        Copying.copy(ITEMS, drain);
        // Reverses the range [0, 2), appending "b" then "a".
        Copying.copyBackwards(ITEMS, 0, 2, drain);
        // The source is limited to [2, 3), so only "c" is appended.
        Copying.copyEach(new ArraySource(ITEMS, 2, 3), drain);
        Copying.copyIf(new ArraySource(ITEMS), drain, new NotEqual("b"));
        // The drain collects a, b, c from copy, then b, a from copyBackwards, then c, then a, c
        // from the filtered copy.
        assertEquals("[a, b, c, b, a, c, a, c]", new ArraySource(drain.values(), drain.end()).toString());

        final ArrayPairAppender pairs = new ArrayPairAppender();
        Copying.copy(KEYS, VALUES, pairs);
        Copying.copyBackwards(KEYS, VALUES, pairs);
        assertTrue(new ArrayPairSource(pairs.keys(), pairs.values(), pairs.end()).equals(
            new ArrayPairSource(new Object[] { "k1", "k2", "k2", "k1" }, new Object[] { "v1", "v2", "v2", "v1" })));
    }

    @Test
    public void job7CopyingIntoArrays() {
        final Object[] dst = new Object[4];
        // Writing starts at index 1, so index 0 stays null.
        Copying.copy(new ArraySource(ITEMS), dst, 1);
        assertArrayEquals(new Object[] { null, "a", "b", "c" }, dst);
        // The two-item source "a", "b" is written backwards from the array's end. "b" lands at 2
        // and "a" at 3, overwriting "c".
        Copying.copyBackwards(new ArraySource(ITEMS, 2), dst);
        assertArrayEquals(new Object[] { null, "a", "b", "a" }, dst);
        assertArrayEquals(new Object[] { "c", "b", "a" }, Copying.copyToArrayBackwards(new ArraySource(ITEMS)));
        final Object[] typed = Copying.copyToArray(new ArraySource(new String[] { "x", "y" }));
        assertArrayEquals(new String[] { "x", "y" }, typed);
        // The result is a String[], not an Object[], because it follows the source array's type.
        assertEquals(String[].class, typed.getClass());

        final Object[] keys = new Object[2];
        final Object[] values = new Object[2];
        // Keys and values are reversed together, so each pair stays aligned.
        Copying.copyBackwards(new ArrayPairSource(KEYS, VALUES), keys, values);
        assertArrayEquals(new Object[] { "k2", "k1" }, keys);
        assertArrayEquals(new Object[] { "v2", "v1" }, values);
        Copying.copy(new ArrayPairSource(KEYS, VALUES), keys, values);
        assertArrayEquals(KEYS, keys);
        assertArrayEquals(VALUES, values);
    }
}

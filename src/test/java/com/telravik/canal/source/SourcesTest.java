/*
 * Checks array slices used as sources, along with their backwards and read-only forms. A slice
 * covers a half-open range of positions. Equality needs the same items in the same order, while
 * the hash is a sum and ignores order. Pair sources render their values, hash their keys, and
 * compare both keys and values.
 */
package com.telravik.canal.source;

import com.telravik.canal.inspector.Equal;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 1: array slices as sources. */
public class SourcesTest {

    @Test
    public void job1ArraySlicesAsSources() throws Exception {
        final Object[] items = { "a", "b", "c", "d" };
        // Positions 1 to 3, with the end excluded, give b and c.
        final ArraySource slice = new ArraySource(items, 1, 3);
        assertEquals(2, slice.count());
        assertFalse(slice.isEmpty());
        // A start equal to the end gives an empty source.
        assertTrue(new ArraySource(items, 2, 2).isEmpty());
        assertEquals("c", slice.inspect(new Equal("c")));
        // "a" lies before the slice, so inspect finds no match and returns null.
        assertNull(slice.inspect(new Equal("a")));
        assertEquals("[b, c]", slice.toString());
        assertEquals("b".hashCode() + "c".hashCode(), slice.hashCode());
        assertTrue(slice.equals(new ArraySource(new Object[] { "b", "c" })));
        assertFalse(slice.equals(new ArraySource(new Object[] { "b", "x" })));
        // The items agree but the counts differ, four against two, so the sources are not equal.
        assertFalse(slice.equals(new ArraySource(items)));
        // A string that prints the same text is still not a source.
        assertFalse(slice.equals((Object)"[b, c]"));

        final BackwardsArraySource backwards = new BackwardsArraySource(items, 1, 3);
        assertEquals("[c, b]", backwards.toString());
        // Reversing keeps the summed hash but breaks equality with the forward slice.
        assertEquals(slice.hashCode(), backwards.hashCode());
        assertTrue(backwards.equals(new ArraySource(new Object[] { "c", "b" })));
        assertFalse(backwards.equals(slice));

        final SourceOnly only = new SourceOnly(slice);
        assertEquals("[b, c]", only.toString());
        assertEquals(2, only.count());
        assertTrue(only.equals(new ArraySource(new Object[] { "b", "c" })));
    }

    @Test
    public void job1PairSlicesCompareKeysAndValues() throws Exception {
        final Object[] keys = { "k1", "k2", "k3" };
        final Object[] values = { "v1", "v2", "v3" };
        // Holds k1 to v1 and k2 to v2; k3 and v3 lie outside the range.
        final ArrayPairSource pairs = new ArrayPairSource(keys, values, 0, 2);
        assertEquals("[v1, v2]", pairs.toString());
        assertEquals("v2", pairs.inspect(new Equal("v2")));
        // The hash comes from the keys only.
        assertEquals("k1".hashCode() + "k2".hashCode(), pairs.hashCode());
        assertTrue(pairs.equals(new ArrayPairSource(new Object[] { "k1", "k2" },
                                                    new Object[] { "v1", "v2" })));
        // Only one key differs, and that is enough to break equality.
        assertFalse(pairs.equals(new ArrayPairSource(new Object[] { "k1", "kx" },
                                                     new Object[] { "v1", "v2" })));

        // Positions 1 to 3, read backwards, give k3 and then k2.
        final BackwardsArrayPairSource backwards = new BackwardsArrayPairSource(keys, values, 1, 3);
        assertEquals("[v3, v2]", backwards.toString());
        assertTrue(backwards.equals(new ArrayPairSource(new Object[] { "k3", "k2" },
                                                        new Object[] { "v3", "v2" })));
        assertFalse(backwards.equals(new ArrayPairSource(new Object[] { "k3", "k2" },
                                                         new Object[] { "v3", "vx" })));
    }
}

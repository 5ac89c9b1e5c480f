/*
 * Checks Comparing against arrays, ranges, ArraySource and ArrayPairSource, in forward and reverse
 * order. It also checks how null items behave, and whether one ascending sequence includes another
 * under an Integer ordering. Each case holds one side fixed and changes a single length, item, key
 * or value.
 */
package com.telravik.canal.algorithms;

import com.telravik.canal.comparison.LesserInteger;
import com.telravik.canal.source.ArrayPairSource;
import com.telravik.canal.source.ArraySource;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 6: equality and sorted inclusion of arrays and sources. */
public class ComparingTest {

    /**
     * Shared by several cases, including a two-item ArraySource view over its first items.
     */
    private static final Object[] ABC = { "a", "b", "c" };

    @Test
    public void job6EqualityOfArraysAndSources() {
        assertTrue(Comparing.equal(ABC, new Object[] { "a", "b", "c" }));
        // A shorter array is unequal even though it matches as a prefix.
        assertFalse(Comparing.equal(ABC, new Object[] { "a", "b" }));
        assertFalse(Comparing.equal(ABC, new Object[] { "a", "x", "c" }));
        // Only [1, 3) of each array is compared, so the differing first items do not count.
        assertTrue(Comparing.equal(ABC, 1, 3, new Object[] { "x", "b", "c" }, 1, 3));
        assertTrue(Comparing.equal(ABC, new ArraySource(new Object[] { "a", "b", "c" })));
        assertFalse(Comparing.equal(ABC, new ArraySource(new Object[] { "a", "b", "x" })));
        // The source covers only "a" and "b", so the length difference alone makes it unequal.
        assertFalse(Comparing.equal(ABC, new ArraySource(ABC, 2)));
        // equalBackwards reads the source in reverse, so "c", "b", "a" matches ABC and ABC itself
        // does not.
        assertTrue(Comparing.equalBackwards(ABC, new ArraySource(new Object[] { "c", "b", "a" })));
        assertFalse(Comparing.equalBackwards(ABC, new ArraySource(ABC)));

        final Object[] keys = { "k1", "k2" };
        final Object[] values = { "v1", "v2" };
        // Keys and values are compared position by position, and one differing value ("v" against
        // "v2") breaks equality.
        assertTrue(Comparing.equal(keys, values, new Object[] { "k1", "k2" }, new Object[] { "v1", "v2" }));
        assertFalse(Comparing.equal(keys, values, new Object[] { "k1", "k2" }, new Object[] { "v1", "v" }));
        assertTrue(Comparing.equal(keys, values, new ArrayPairSource(keys, values)));
        // Using the value array as keys makes the keys differ, even though the values match.
        assertFalse(Comparing.equal(keys, values, new ArrayPairSource(values, values)));
        assertTrue(Comparing.equalBackwards(keys, values, new ArrayPairSource(new Object[] { "k2", "k1" },
                                                                            new Object[] { "v2", "v1" })));
        assertFalse(Comparing.equalBackwards(keys, values, new ArrayPairSource(keys, values)));
    }

    @Test
    public void job6NullItemsAgainstOthersAreUnequal() {
        // Two nulls compare equal, but null against "a" gives false, not an exception, in every
        // overload and on either side.
        final Object[] nul = { null };
        final Object[] a = { "a" };
        assertTrue(Comparing.equal(nul, new Object[] { null }));
        assertFalse(Comparing.equal(nul, a));
        assertFalse(Comparing.equal(nul, a, a, a));
        assertFalse(Comparing.equal(a, nul, a, a));
        assertFalse(Comparing.equal(nul, new ArraySource(a)));
        assertFalse(Comparing.equalBackwards(nul, new ArraySource(a)));
        assertFalse(Comparing.equal(nul, a, new ArrayPairSource(a, a)));
        assertFalse(Comparing.equal(a, nul, new ArrayPairSource(a, a)));
        assertFalse(Comparing.equalBackwards(nul, a, new ArrayPairSource(a, a)));
        assertFalse(Comparing.equalBackwards(a, nul, new ArrayPairSource(a, a)));
    }

    @Test
    public void job6SortedInclusion() {
        final Object[] container = { 1, 2, 4 };
        // Inclusion needs every item of the second ascending range in the container. The empty
        // range is included, 3 falls in a gap, and 5 lies past the container's end.
        assertTrue(Comparing.includes(container, new Object[] { 2, 4 }, LesserInteger.INSTANCE));
        assertTrue(Comparing.includes(container, new Object[0], LesserInteger.INSTANCE));
        assertFalse(Comparing.includes(container, new Object[] { 3 }, LesserInteger.INSTANCE));
        assertFalse(Comparing.includes(container, new Object[] { 1, 2, 4, 5 }, LesserInteger.INSTANCE));
        assertTrue(Comparing.includes(container, new ArraySource(new Object[] { 2, 4 }), LesserInteger.INSTANCE));
        assertFalse(Comparing.includes(container, new ArraySource(new Object[] { 3 }), LesserInteger.INSTANCE));
        assertFalse(Comparing.includes(container, new ArraySource(new Object[] { 5 }), LesserInteger.INSTANCE));
        // Same checks with the source as container and the array as the candidate.
        assertTrue(Comparing.includes(new ArraySource(container), new Object[] { 1, 4 }, LesserInteger.INSTANCE));
        assertFalse(Comparing.includes(new ArraySource(container), new Object[] { 3 }, LesserInteger.INSTANCE));
        assertFalse(Comparing.includes(new ArraySource(container), new Object[] { 4, 5 }, LesserInteger.INSTANCE));
    }
}

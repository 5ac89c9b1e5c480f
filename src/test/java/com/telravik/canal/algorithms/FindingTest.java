/*
 * Checks Finding's forward and backward searches, counts, mismatches and predicate searches on
 * arrays and ranges, an ArraySource and an Index. It also checks failure handling: a checked
 * exception thrown by an Index is wrapped in UnexpectedException, and an index past the end
 * surfaces unwrapped.
 */
package com.telravik.canal.algorithms;

import com.telravik.canal.inspector.Equal;
import com.telravik.canal.source.ArraySource;
import com.telravik.canal.store.index.ArrayIndex;
import com.telravik.canal.store.index.Index;
import com.telravik.h2o.UnexpectedException;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Job 8: finding in arrays, in a source, in an index. */
public class FindingTest {

    /**
     * "a" appears twice, so first and last matches differ.
     */
    private static final Object[] ITEMS = { "a", "b", "a", "c" };

    @Test
    public void job8FindingInArraysAndSources() throws Exception {
        // The search starts at index 1, so the "a" at 0 is skipped and the one at 2 is found.
        assertEquals(2, Finding.find(ITEMS, 1, 4, "a"));
        // A miss returns the end index, here 4.
        assertEquals(4, Finding.find(ITEMS, "z"));
        // The single bound 2 is the end, so only [0, 2) is searched.
        assertEquals(1, Finding.find(ITEMS, 2, "b"));
        // Backward searches return one past the match, so 3 marks the "a" at index 2.
        assertEquals(3, Finding.findBackwards(ITEMS, "a"));
        // A backward miss returns the range start, 0.
        assertEquals(0, Finding.findBackwards(ITEMS, 0, 2, "c"));
        assertEquals(2, Finding.count(ITEMS, "a"));
        assertEquals(1, Finding.mismatch(ITEMS, "a"));
        // The last item that is not "c" is at index 2, reported as 3.
        assertEquals(3, Finding.mismatchBackwards(ITEMS, "c"));
        assertTrue(Finding.contains(ITEMS, 1, 3, "a"));
        assertFalse(Finding.contains(ITEMS, 1, 2, "a"));
        assertEquals(3, Finding.findIf(ITEMS, new Equal("c")));
        assertEquals(3, Finding.findIfBackwards(ITEMS, new Equal("a")));
        // The predicate tests the second array, and "y" sits at its index 1.
        assertEquals(1, Finding.findIf(ITEMS, new Object[] { "x", "y", "z", "w" }, new Equal("y")));
        assertTrue(Finding.containsIf(ITEMS, new Equal("b")));
        assertTrue(Finding.contains(new ArraySource(ITEMS), "c"));
        assertFalse(Finding.contains(new ArraySource(ITEMS), "z"));
    }

    @Test
    public void job8FindingInAnIndex() throws Exception {
        final Index index = new ArrayIndex(ITEMS);
        // The same results are reached through get() on an Index.
        assertEquals(3, Finding.find(index, "c"));
        assertEquals(2, Finding.find(index, 1, 4, "a"));
        assertTrue(Finding.contains(index, "b"));
        assertFalse(Finding.contains(index, 0, 1, "b"));
        assertEquals(1, Finding.mismatch(index, "a"));
        assertEquals(1, Finding.findIf(index, new Equal("b")));
        assertFalse(Finding.containsIf(index, new Equal("z")));
        assertEquals(2, Finding.findIf(index, new ArrayIndex("x", "y", "z", "w"), new Equal("z")));
    }

    @Test
    public void indexFailuresAreWrappedOnlyWhenChecked() {
        final Index unreadable = new ArrayIndex(ITEMS) {
            // Throws a checked IOException on every read.
            public Object get(final int index) throws Exception { throw new IOException("unreadable"); }
        };
        try {
            Finding.find(unreadable, "a");
            fail();
        } catch (final UnexpectedException e) {
            assertTrue(e.getCause() instanceof IOException);
        }
        try {
            // The end index 5 is past the four items, so get() fails with an unchecked exception
            // that Finding does not wrap.
            Finding.find(new ArrayIndex(ITEMS), 0, 5, "z");
            fail();
        } catch (final ArrayIndexOutOfBoundsException e) {
            // unchecked, so not wrapped
        }
    }
}

/*
 * Checks the array drains and the discarding drain. Whole sources and single items are appended
 * after what is already there, a single insert keeps only its value, and the pair appender keeps
 * keys and values in step. The backing array grows as the allocator decides, and the slots before
 * the insertion point survive the growth.
 */
package com.telravik.canal.drain;

import com.telravik.canal.Source;
import com.telravik.canal.algorithms.allocator.DefaultAllocator;
import com.telravik.canal.algorithms.allocator.TightAllocator;
import com.telravik.canal.source.ArrayPairSource;
import com.telravik.canal.source.ArraySource;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 2: drains. */
public class DrainsTest {

    @Test
    public void job2AppendSourcesAndItemsAndDiscard() {
        final ArrayAppender appender = new ArrayAppender();
        appender.insert(new ArraySource(new Object[] { "a", "b", "c" }));
        // The key is dropped, because an ArrayAppender stores values only.
        appender.insert("ignored", "d");
        assertEquals(4, appender.end());
        assertEquals("[a, b, c, d]", new ArraySource(appender.values(), appender.end()).toString());

        // ArrayPairAppender takes a source through Drain.insert(Source), pair by pair.
        final ArrayPairAppender pairs = new ArrayPairAppender();
        pairs.insert(new ArrayPairSource(new Object[] { "k1", "k2" }, new Object[] { "v1", "v2" }));
        pairs.insert("k3", "v3");
        assertEquals(3, pairs.end());
        assertTrue(new ArrayPairSource(pairs.keys(), pairs.values(), pairs.end()).equals(
            new ArrayPairSource(new Object[] { "k1", "k2", "k3" }, new Object[] { "v1", "v2", "v3" })));

        // Null discards everything without failing, even a null source.
        Null.INSTANCE.insert((Source)null);
        Null.INSTANCE.insert("k", "v");
    }

    @Test
    public void appenderGrowthFollowsItsAllocator() {
        // DefaultAllocator doubles what is needed: 3 items into nothing give 6 slots, a 4th fits.
        final ArrayAppender doubling = new ArrayAppender();
        doubling.insert(new ArraySource(new Object[] { "a", "b", "c" }));
        assertEquals(6, doubling.values().length);
        doubling.insert(null, "d");
        assertEquals(6, doubling.values().length);

        final ArrayAppender tight = new ArrayAppender(new Object[0],
                                                      new TightAllocator(DefaultAllocator.INSTANCE));
        // The tight allocator sizes each new array to exactly what is needed, so after two inserts
        // the array is {a, b} with no spare slot.
        tight.insert(null, "a");
        tight.insert(null, "b");
        assertArrayEquals(new Object[] { "a", "b" }, tight.values());

        // Slots below base are kept when the array grows.
        final ArrayAppender based = new ArrayAppender(new Object[] { "x", null }, 1);
        // The first insert goes in at base 1, over the null, so "x" stays at slot 0; the second
        // insert finds no free slot and forces growth.
        based.insert(null, "y");
        based.insert(null, "z");
        assertEquals(3, based.end());
        assertArrayEquals(new Object[] { "x", "y", "z" }, java.util.Arrays.copyOf(based.values(), 3));
    }
}

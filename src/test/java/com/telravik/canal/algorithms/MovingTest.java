/*
 * Exercises Moving: a store emptied into a drain, a filtered move that leaves the rejected items
 * behind, a store spilled into key and value arrays, and an array range spliced into another
 * array. Each check compares what was moved with what is left in the source.
 */
package com.telravik.canal.algorithms;

import com.telravik.canal.drain.ArrayAppender;
import com.telravik.canal.inspector.Equal;
import com.telravik.canal.source.ArraySource;
import com.telravik.canal.store.slist.SList;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Job 11: moving a store into a drain or arrays, and an array range into another array. */
public class MovingTest {

    private static SList list(final Object... items) {
        final SList list = new SList();
        // Walks the items from the end and pushes each one to the front, so the list reads in
        // argument order: ("a", "b") pushes "b", then "a".
        for (int i = items.length; i != 0; ) list.pushFront(items[--i]);
        return list;
    }

    private static String text(final ArrayAppender out) {
        // Only the first end slots of the appender's array hold moved items; any slots past end
        // are spare capacity.
        return new ArraySource(out.values(), out.end()).toString();
    }

    @Test
    public void job11MovingStores() throws Exception {
        final SList all = list("a", "b");
        final ArrayAppender drain = new ArrayAppender();
        Moving.move(all, drain);
        assertEquals("[a, b]", text(drain));
        assertTrue(all.isEmpty());

        final SList some = list("z", "y", "z");
        final ArrayAppender moved = new ArrayAppender();
        assertEquals(2, Moving.moveIf(some, moved, new Equal("z")));
        assertEquals("[z, z]", text(moved));
        assertEquals("[y]", some.toString());

        final Object[] keys = new Object[2];
        final Object[] data = new Object[2];
        // The one remaining item lands in data[1], and data[0] stays null.
        Moving.move(some, keys, data, 1);
        assertArrayEquals(new Object[] { null, "y" }, data);
        assertTrue(some.isEmpty());
    }

    @Test
    public void arrayRangeMovesIntoRoomOrIntoAGrownArray() {
        final Object[] src = { "a", "b", "c", "d", "e" };
        final Object[] roomy = { "x", "y", null, null, null };
        // Moves b and c (src slots 1 to 3, with 5 in use) into roomy at slot 1. roomy has room, so
        // the same array comes back with y pushed from slot 1 to slot 3, and src closes the gap
        // and nulls its freed tail.
        assertSame(roomy, Moving.move(src, 5, 1, 3, roomy, 2, 1));
        assertArrayEquals(new Object[] { "x", "b", "c", "y", null }, roomy);
        assertArrayEquals(new Object[] { "a", "d", "e", null, null }, src);

        final Object[] full = { "x", "y" };
        // Two items into a full array of two need 4 slots, so a new array of 8 comes back.
        final Object[] grown = Moving.move(new Object[] { "b", "c" }, 2, 0, 2, full, 2, 1);
        assertEquals(8, grown.length);
        assertArrayEquals(new Object[] { "x", "b", "c", "y" }, java.util.Arrays.copyOf(grown, 4));
    }
}

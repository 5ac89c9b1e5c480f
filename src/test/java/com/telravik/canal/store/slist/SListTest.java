/*
 * Exercises SList in four ways. It tests front pushes and pops, bulk prepending and removeIf. It
 * checks that hashing and equality follow the elements, that copy is independent, and that
 * serialization keeps the value type. It also covers popping an empty list and holding a null
 * element.
 */
package com.telravik.canal.store.slist;

import com.telravik.canal.inspector.Equal;
import com.telravik.canal.source.ArraySource;
import com.telravik.canal.store.Serialization;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 12: the singly linked list store. */
public class SListTest {

    @Test
    public void job12SinglyLinkedList() throws Exception {
        final SList list = new SList(String.class);
        // Each push goes to the head, so pushing c, b, a leaves a first. popFront drops a, then
        // pop returns b.
        list.pushFront("c");
        list.pushFront("b");
        list.pushFront("a");
        assertEquals("a", list.peekFront());
        list.popFront();
        assertEquals("b", list.pop());
        // The prepended items keep their source order ahead of the existing c.
        list.prepend().insert(new ArraySource(new Object[] { "x", "y", "x" }));
        assertEquals("[x, y, x, c]", list.toString());
        // removeIf returns how many elements it removed: both x.
        assertEquals(2, list.removeIf(new Equal("x")));
        assertEquals("[y, c]", list.toString());
        // The hash is asserted to be the sum of the element hash codes.
        assertEquals("y".hashCode() + "c".hashCode(), list.hashCode());

        final SList copy = list.copy();
        copy.pushFront("z");
        assertEquals("[y, c]", list.toString());
        assertEquals("[z, y, c]", copy.toString());

        // Equality needs the same items in the same order and the same length.
        assertTrue(list.equals(new ArraySource(new Object[] { "y", "c" })));
        assertFalse(list.equals(new ArraySource(new Object[] { "c", "y" })));
        assertFalse(list.equals(new ArraySource(new Object[] { "y", "c", "d" })));

        final SList back = (SList)Serialization.roundTrip(list);
        assertEquals("[y, c]", back.toString());
        assertEquals(String.class, back.getValueType());
        back.pushFront("w");
        assertEquals(3, back.count());

        list.clean();
        assertTrue(list.isEmpty());
        assertEquals("[]", list.toString());
    }

    @Test
    public void job12PopOnAnEmptyListKeepsItAndOthersWhole() {
        final SList empty = new SList(String.class);
        // pop on an empty list returns null and popFront leaves the count at 0. Later pushes to
        // either list then reach only that list.
        assertNull(empty.pop());
        empty.popFront();
        assertEquals(0, empty.count());
        final SList other = new SList(String.class);
        other.pushFront("a");
        empty.pushFront("b");
        assertEquals("[a]", other.toString());
        assertEquals("[b]", empty.toString());
    }

    @Test
    public void job12NullElementDiffersFromAValue() {
        // The no-argument constructor accepts a null element, which equals only a null item.
        final SList list = new SList();
        list.pushFront(null);
        assertFalse(list.equals(new ArraySource(new Object[] { "a" })));
        assertTrue(list.equals(new ArraySource(new Object[] { null })));
    }
}

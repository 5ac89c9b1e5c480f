package com.telravik.canal.store.slist;

import com.telravik.canal.inspector.Equal;
import com.telravik.canal.source.ArraySource;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 12: the singly linked list store. */
public class SListTest {

    @Test
    public void job12SinglyLinkedList() throws Exception {
        final SList list = new SList(String.class);
        list.pushFront("c");
        list.pushFront("b");
        list.pushFront("a");
        assertEquals("a", list.peekFront());
        list.popFront();
        assertEquals("b", list.pop());
        list.prepend().insert(new ArraySource(new Object[] { "x", "y", "x" }));
        assertEquals("[x, y, x, c]", list.toString());
        assertEquals(2, list.removeIf(new Equal("x")));
        assertEquals("[y, c]", list.toString());
        assertEquals("y".hashCode() + "c".hashCode(), list.hashCode());

        final SList copy = list.copy();
        copy.pushFront("z");
        assertEquals("[y, c]", list.toString());
        assertEquals("[z, y, c]", copy.toString());

        assertTrue(list.equals(new ArraySource(new Object[] { "y", "c" })));
        assertFalse(list.equals(new ArraySource(new Object[] { "c", "y" })));
        assertFalse(list.equals(new ArraySource(new Object[] { "y", "c", "d" })));

        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(list);
        out.close();
        final SList back = (SList)new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("[y, c]", back.toString());
        assertEquals(String.class, back.getValueType());
        back.pushFront("w");
        assertEquals(3, back.count());

        list.clean();
        assertTrue(list.isEmpty());
        assertEquals("[]", list.toString());
    }
}

/*
 * Checks that StoreOnly and AtomicStore pass each call to the store they wrap, so changes through
 * either land in the shared list, and that an AtomicStore survives a serialization round trip.
 */
package com.telravik.canal.store;

import com.telravik.canal.inspector.Equal;
import com.telravik.canal.source.ArraySource;
import com.telravik.canal.store.slist.SList;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 13: read-through and thread-safe store wrappers. */
public class StoreWrappersTest {

    @Test
    public void job13WrappersForwardToTheirStore() throws Exception {
        final SList list = new SList();
        // Pushing d, c, b, a to the front leaves the list as [a, b, c, d].
        for (final String item : new String[] { "d", "c", "b", "a" }) list.pushFront(item);
        final StoreOnly only = new StoreOnly(list);
        assertEquals("[a, b, c, d]", only.toString());
        assertEquals(1, only.removeIf(new Equal("b")));
        assertEquals("a", only.pop());
        assertEquals(2, list.count());

        final AtomicStore atomic = new AtomicStore(new Object(), list);
        assertTrue(atomic.equals(new ArraySource(new Object[] { "c", "d" })));
        assertEquals(1, atomic.removeIf(new Equal("c")));
        assertEquals("[d]", list.toString());
        final AtomicStore back = (AtomicStore)Serialization.roundTrip(atomic);
        // The copy holds its own deserialized list, so popping it leaves "d" in the original list
        // until atomic.clean().
        assertEquals("d", back.pop());
        assertTrue(back.isEmpty());
        atomic.clean();
        assertTrue(list.isEmpty());
    }
}

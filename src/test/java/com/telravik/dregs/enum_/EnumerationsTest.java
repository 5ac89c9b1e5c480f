/*
 * Checks ArrayEnumeration over a start-to-end range of an array. Checks EnumerationSource, which
 * reads a bounded number of elements from an enumeration as a Source, for inspect, count and
 * equality.
 */
package com.telravik.dregs.enum_;

import com.telravik.canal.inspector.Equal;
import com.telravik.canal.source.ArraySource;

import org.junit.Test;

import java.util.NoSuchElementException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Job 17: enumerations over an array range, and an enumeration as a source. */
public class EnumerationsTest {

    private static final Object[] ITEMS = { "a", "b", "c", "d" };

    @Test
    public void job17ArrayEnumerationAndEnumerationSource() throws Exception {
        // The range 1 to 3 yields indices 1 and 2 only, so the end is exclusive.
        final ArrayEnumeration range = new ArrayEnumeration(ITEMS, 1, 3);
        assertEquals("b", range.nextElement());
        assertEquals("c", range.nextElement());
        assertFalse(range.hasMoreElements());
        try {
            range.nextElement();
            fail();
        } catch (final NoSuchElementException e) {
            // past the end of the range
        }

        final EnumerationSource source = new EnumerationSource(new ArrayEnumeration(ITEMS), 4);
        // Inspecting takes "a" and "b" from the enumeration to find the match. count then sees
        // only the two left, c and d.
        assertEquals("b", source.inspect(new Equal("b")));
        assertEquals(2, source.count());
        assertFalse(source.isEmpty());

        // Each source yields a then b. Equality fails on a different item, and also on the longer
        // four-item array.
        assertTrue(new EnumerationSource(new ArrayEnumeration(ITEMS, 2), 2).equals(
            new ArraySource(new Object[] { "a", "b" })));
        assertFalse(new EnumerationSource(new ArrayEnumeration(ITEMS, 2), 2).equals(
            new ArraySource(new Object[] { "a", "x" })));
        assertFalse(new EnumerationSource(new ArrayEnumeration(ITEMS, 2), 2).equals(new ArraySource(ITEMS)));
    }
}

/*
 * Checks that Inspecting returns the first or last data item a predicate accepts, or null when
 * none in the range qualifies.
 */
package com.telravik.canal.algorithms;

import com.telravik.canal.inspector.NotEqual;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 10: first and last matching pair in arrays. */
public class InspectingTest {

    @Test
    public void job10FirstAndLastMatchingPair() throws Exception {
        final Object[] keys = { "k1", "k2", "k3" };
        final Object[] data = { "d1", "d2", "d3" };
        // The first item not equal to "d1" is "d2", and the last is "d3".
        assertEquals("d2", Inspecting.inspect(keys, data, new NotEqual("d1")));
        assertEquals("d3", Inspecting.inspectBackwards(keys, data, new NotEqual("d1")));
        // Bound 1 leaves only "d1", which the predicate rejects.
        assertNull(Inspecting.inspect(keys, data, 1, new NotEqual("d1")));
        assertNull(Inspecting.inspectBackwards(keys, data, 1, new NotEqual("d1")));
        assertEquals("d2", Inspecting.inspect(data, new NotEqual("d1")));
        assertEquals("d2", Inspecting.inspectBackwards(data, 2, new NotEqual("d1")));
        // The range [1, 1) is empty, so nothing is tested and null is returned.
        assertNull(Inspecting.inspectBackwards(data, 1, 1, new NotEqual("d1")));
    }
}

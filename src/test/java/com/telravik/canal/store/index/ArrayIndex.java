/*
 * Presents a fixed array as an Index for tests. Reads, counts, inspection and comparison all go
 * straight to the held array, while each of the three removing calls throws
 * UnsupportedOperationException.
 */
package com.telravik.canal.store.index;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.algorithms.Comparing;
import com.telravik.canal.algorithms.Inspecting;

/** Test fixture: the caller's Index, over an array; it refuses removals. */
public class ArrayIndex extends Index {
    private final Object[] items;

    /**
     * The varargs array is kept as passed, so when a caller hands in its own array, later writes
     * to that array show through get and count.
     */
    public ArrayIndex(final Object... items) { this.items = items; }

    /**
     * An index outside 0 to count() - 1 fails with ArrayIndexOutOfBoundsException from the array
     * access.
     */
    public Object get(final int index) throws Exception { return items[index]; }
    public Class getKeyType() { return Object.class; }
    public Class getValueType() { return Object.class; }
    public boolean isEmpty() { return items.length == 0; }
    public int count() { return items.length; }
    public Object inspect(final Inspector ins) throws Exception { return Inspecting.inspect(items, ins); }
    /**
     * Equality is delegated with the raw array on one side, so the result depends on item order
     * and length.
     */
    public boolean equals(final Source that) { return Comparing.equal(items, that); }
    public int removeIf(final Inspector ins) { throw new UnsupportedOperationException(); }
    public Object pop() { throw new UnsupportedOperationException(); }
    public void clean() { throw new UnsupportedOperationException(); }
}

/*
 * Implements a keyed Collection over an ArrayList of two-slot key and value arrays, kept in
 * insertion order with duplicate keys allowed. Whole-store calls go to one PairView that accepts
 * every pair, and keyed calls go to a fresh PairView filtered by Equal on the key. Every view
 * reads the same list, so a change made through one view shows in all of them.
 */
package com.telravik.canal.store;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.Store;
import com.telravik.canal.algorithms.Using;
import com.telravik.canal.inspector.All;
import com.telravik.canal.inspector.Equal;
import com.telravik.canal.store.collection.Collection;

import java.util.ArrayList;
import java.util.List;

/** Test fixture: the caller's Collection, over a list of pairs in insertion order. */
public final class ListCollection extends Collection {
    private final List<Object[]> pairs = new ArrayList<Object[]>();
    private final Store all = new PairView(pairs, All.INSTANCE);

    public String toString() { return all.toString(); }
    public Class getKeyType() { return all.getKeyType(); }
    public Class getValueType() { return all.getValueType(); }
    public boolean isEmpty() { return all.isEmpty(); }
    public int count() { return all.count(); }
    public Object inspect(final Inspector ins) throws Exception { return all.inspect(ins); }
    public boolean equals(final Source that) { return all.equals(that); }
    public int removeIf(final Inspector ins) throws Exception { return all.removeIf(ins); }
    public Object pop() { return all.pop(); }
    public void clean() { all.clean(); }

    /**
     * Nothing needs reserving, because the list grows on its own.
     */
    public void prepare(final int maximum) {}
    public void insert(final Object K, final Object V) { pairs.add(new Object[] { K, V }); }

    public boolean insertUnique(final Object K, final Object V) {
        // A key that is already present makes the insert refuse and return false.
        if (!bound(K).isEmpty()) return false;
        insert(K, V);
        return true;
    }

    /**
     * Returns the value of the first pair with this key, or null if there is none.
     */
    public Object search(final Object key) { return Using.inspect(bound(key), All.INSTANCE); }

    /**
     * Removes only the first pair with this key and returns its value.
     */
    public Object remove(final Object key) { return bound(key).pop(); }
    public Store bound(final Object key) { return new PairView(pairs, new Equal(key)); }
}

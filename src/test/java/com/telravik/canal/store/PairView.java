/*
 * Presents, as a live Store, the pairs of a shared list that a key filter accepts. No copy is
 * kept: every call rescans the list, so changes made through any view sharing the list show at
 * once. The filter gets the key in both argument places, so an inspector that tests the value
 * argument tests the key instead. Methods that cannot throw checked exceptions read through a
 * wrapper that rethrows them unchecked.
 */
package com.telravik.canal.store;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.Store;
import com.telravik.canal.algorithms.Comparing;
import com.telravik.canal.algorithms.Reading;
import com.telravik.canal.drain.ArrayPairAppender;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Test fixture: a live Store over the pairs of a list whose keys a test accepts. */
public final class PairView extends Store implements java.io.Serializable {
    static final long serialVersionUID = 1L;

    private final List<Object[]> pairs;
    /**
     * The key filter; both of its arguments receive the key.
     */
    private final Inspector keys;

    public PairView(final List<Object[]> pairs, final Inspector keys) {
        this.pairs = pairs;
        this.keys = keys;
    }

    private List<Object[]> selected() throws Exception {
        final List<Object[]> out = new ArrayList<Object[]>();
        for (final Object[] pair : pairs) if (keys.evaluate(pair[0], pair[0])) out.add(pair);
        return out;
    }

    private List<Object[]> chosen() {
        // For methods without a throws clause, a failing filter's exception comes back inside a
        // RuntimeException.
        try { return selected(); } catch (final Exception e) { throw new RuntimeException(e); }
    }

    public String toString() { return Reading.writeList(this); }
    public Class getKeyType() { return Object.class; }
    public Class getValueType() { return Object.class; }
    public boolean isEmpty() { return chosen().isEmpty(); }
    public int count() { return chosen().size(); }

    public Object inspect(final Inspector ins) throws Exception {
        // Returns the value of the first selected pair that the inspector accepts, or null.
        for (final Object[] pair : selected()) if (ins.evaluate(pair[0], pair[1])) return pair[1];
        return null;
    }

    public boolean equals(final Source that) {
        final ArrayPairAppender copy = new ArrayPairAppender();
        // Copies the selected pairs into arrays so that Comparing.equal can walk keys and values
        // by position.
        copy.insert(this);
        return Comparing.equal(copy.keys(), copy.values(), 0, copy.end(), that);
    }

    public int removeIf(final Inspector ins) throws Exception {
        int removed = 0;
        for (final Iterator<Object[]> i = pairs.iterator(); i.hasNext(); ) {
            final Object[] pair = i.next();
            if (keys.evaluate(pair[0], pair[0]) && ins.evaluate(pair[0], pair[1])) {
                // Removes through the iterator, which the list allows during a walk.
                i.remove();
                ++removed;
            }
        }
        return removed;
    }

    public Object pop() {
        final List<Object[]> chosen = chosen();
        if (chosen.isEmpty()) return null;
        // Arrays compare by identity, so this removes exactly the first selected pair, even when
        // another pair holds the same key and value.
        pairs.remove(chosen.get(0));
        return chosen.get(0)[1];
    }

    /**
     * removeAll also matches arrays by identity, so only the selected pairs go.
     */
    public void clean() { pairs.removeAll(chosen()); }
}

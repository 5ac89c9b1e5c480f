/*
 * Implements an ordered Sequence over an ArrayList of key and value arrays, kept sorted by the
 * given strict less-than comparison. An insert finds its slot by a linear scan. Every bound is a
 * PairView whose filter tests the key against the range ends. inspectWith merges this sequence
 * with another source in key order and hands matched and unmatched pairs to a two-sided inspector
 * until it asks to stop.
 */
package com.telravik.canal.store;

import com.telravik.canal.Comparison;
import com.telravik.canal.Inspector;
import com.telravik.canal.Inspector2;
import com.telravik.canal.Source;
import com.telravik.canal.Store;
import com.telravik.canal.algorithms.Using;
import com.telravik.canal.drain.ArrayPairAppender;
import com.telravik.canal.inspector.All;
import com.telravik.canal.store.sequence.Sequence;

import java.util.ArrayList;
import java.util.List;

/** Test fixture: the caller's Sequence, over a list of pairs kept in ascending key order. */
public final class ListSequence extends Sequence implements java.io.Serializable {
    static final long serialVersionUID = 1L;

    private final List<Object[]> pairs = new ArrayList<Object[]>();
    private final Store all = new PairView(pairs, All.INSTANCE);
    /**
     * A strict ordering; two keys count as equal when neither is less than the other.
     */
    private final Comparison less;

    public ListSequence(final Comparison less) { this.less = less; }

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

    public void insert(final Object key, final Object value) {
        // Skips every key that is not greater than the new one, so a duplicate goes after its
        // equals: inserting 2 into keys 1, 2, 3 lands at index 2, just before 3.
        int at = 0;
        while (at != pairs.size() && !less.compare(key, pairs.get(at)[0])) ++at;
        pairs.add(at, new Object[] { key, value });
    }

    public boolean insertUnique(final Object key, final Object value) {
        // Equal keys make up the range [key, key], so an empty range means the key is new.
        if (!boundInclusive(key, key).isEmpty()) return false;
        insert(key, value);
        return true;
    }

    public Object search(final Object key) { return Using.inspect(boundInclusive(key, key), All.INSTANCE); }

    public Object remove(final Object key) { return boundInclusive(key, key).pop(); }
    public Store boundInclusive(final Object low, final Object high) { return range(low, true, high, true); }
    public Store boundGreater(final Object bound) { return range(bound, false, null, false); }
    public Store boundLesser(final Object bound) { return range(null, false, bound, false); }

    /** A null end is open; an inclusive end takes keys equal to it. */
    private Store range(final Object low, final boolean withLow, final Object high, final boolean withHigh) {
        // Filters on the key alone. With low 2 inclusive, key 2 passes because 2 is not less than
        // 2; with low 2 exclusive, the key must be greater than 2.
        return new PairView(pairs, new Inspector() {
            public boolean evaluate(final Object key, final Object value) {
                return (low == null || (withLow ? !less.compare(key, low) : less.compare(low, key)))
                    && (high == null || (withHigh ? !less.compare(high, key) : less.compare(key, high)));
            }
        });
    }

    public boolean inspectWith(final Source source, final Inspector2 ins) throws Exception {
        // Copies the source into arrays so the merge can read its pairs by index.
        final ArrayPairAppender other = new ArrayPairAppender();
        other.insert(source);
        final Object[] keys = other.keys(), values = other.values();
        // The merge assumes that the source's keys ascend under the same less; the loop runs until
        // both sides are used up.
        for (int i = 0, j = 0, n = pairs.size(), m = other.end(); i != n || j != m; ) {
            final boolean stop;
            // This side's key is smaller, or the other side is finished, so this pair goes alone
            // with nulls for the other side.
            if (j == m || i != n && less.compare(pairs.get(i)[0], keys[j])) {
                stop = ins.evaluate(pairs.get(i)[0], pairs.get(i++)[1], null, null);
            } else if (i == n || less.compare(keys[j], pairs.get(i)[0])) {
                // The other side's key is smaller, so its pair goes alone with nulls for this
                // side.
                stop = ins.evaluate(null, null, keys[j], values[j++]);
            } else {
                stop = ins.evaluate(pairs.get(i)[0], pairs.get(i++)[1], keys[j], values[j++]);
            }
            // A true answer ends the merge early and becomes the result.
            if (stop) return true;
        }
        return false;
    }
}

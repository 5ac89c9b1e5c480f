/*
 * Presents two parallel arrays as key/value pairs over [first, last), storing only the array
 * references and the bounds. Inspection and comparison go to the backwards variants of the
 * Inspecting and Comparing helpers, so pairs are visited in reverse order. Count, emptiness and
 * the type queries come from the bounds and arrays directly, just as in the forward pair source.
 */
package com.telravik.canal.source;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.algorithms.Comparing;
import com.telravik.canal.algorithms.Inspecting;
import com.telravik.canal.algorithms.Reading;

import java.io.Serializable;

/**
 * Array-based {@link Source} of ({@linkplain Object key},
 * {@linkplain Object value}) pairs that inspects values in reverse order.
 */
public final
class BackwardsArrayPairSource extends Source implements Serializable {

    static final long serialVersionUID = 7423167881515971544L;

    private Object[] keys;      // keys
    private Object[] values;    // values
    private int first;          // pointer to first valid (key, value) pair
    /**
     * Still an exclusive upper bound although traversal runs backwards: first 0 and last 3 covers
     * indices 0 to 2, count() is 3.
     */
    private int last;           // pointer past the last valid (key, value) pair

    public
    BackwardsArrayPairSource(final Object[] keys, final Object[] values,
                             final int first, final int last) {
        this.keys = keys;
        this.values = values;
        this.first = first;
        this.last = last;
    }

    public
    BackwardsArrayPairSource(final Object[] keys, final Object[] values,
                             final int last) {
        this(keys, values, 0, last);
    }

    public
    BackwardsArrayPairSource(final Object[] keys, final Object[] values) {
        // Default range is the whole key array; the values array must be at least as long.
        this(keys, values, keys.length);
    }


    @Override public
    int hashCode() {
        int code = 0;
        // Adds key hashes in ascending index order; since the sum ignores order, this matches the
        // forward pair source over the same keys and range.
        for (int i = first; i != last; ++i) {
            code += keys[i].hashCode();
        }
        return code;
    }

    @Override public
    String toString() {
        return Reading.writeList(this);
    }


    @Override
    public
    Class getKeyType() { return keys.getClass().getComponentType(); }

    @Override
    public
    Class getValueType() { return values.getClass().getComponentType(); }

    @Override
    public
    boolean isEmpty() { return first == last; }

    @Override
    public
    int count() { return last - first; }

    @Override
    public
    Object inspect(final Inspector v) throws Exception {
        // Same arrays and bounds as the forward case; only the helper chosen differs, which is
        // what reverses the visiting order.
        return Inspecting.inspectBackwards(keys, values, first, last, v);
    }

    @Override
    public
    boolean equals(final Source source) {
        return Comparing.equalBackwards(keys, values, first, last, source);
    }

}

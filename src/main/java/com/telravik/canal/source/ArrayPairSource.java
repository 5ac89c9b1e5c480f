/*
 * Presents two parallel arrays as a read-only sequence of key/value pairs over the half-open index
 * range [first, last), where index i pairs keys[i] with values[i]. The arrays are held by
 * reference and not copied, so later writes to them show through. Count and emptiness come
 * straight from the two bounds. Traversal, comparison and text output go to the shared Inspecting,
 * Comparing and Reading helpers, which receive both arrays and the same bounds.
 */
package com.telravik.canal.source;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.algorithms.Comparing;
import com.telravik.canal.algorithms.Inspecting;
import com.telravik.canal.algorithms.Reading;

import java.io.Serializable;

/**
 * Array-based source of ({@linkplain Object key}, {@linkplain Object value})
 * pairs.
 */
public final
class ArrayPairSource extends Source implements Serializable {

    static final long serialVersionUID = 2460600406922102967L;

    private Object[] keys;      // keys
    private Object[] values;    // values
    /**
     * Requires 0 <= first <= last, within both arrays; for example first 2 and last 5 covers
     * indices 2, 3 and 4, so count() is 3 and isEmpty() is false.
     */
    private int first;          // pointer to first valid (key, value) pair
    private int last;           // pointer past the last valid (key, value) pair

    public
    ArrayPairSource(final Object[] keys, final Object[] values,
                    final int first, final int last) {
        this.keys = keys;
        this.values = values;
        this.first = first;
        this.last = last;
    }

    public
    ArrayPairSource(final Object[] keys, final Object[] values, final int last) {
        this(keys, values, 0, last);
    }

    public
    ArrayPairSource(final Object[] keys, final Object[] values) {
        // The default range spans the whole key array, so the values array must be at least as
        // long as keys.
        this(keys, values, keys.length);
    }

    @Override public
    int hashCode() {
        int code = 0;
        // Sums only key hashes, so the result ignores values and element order, and int overflow
        // simply wraps; a null key inside the range makes this throw NullPointerException.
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
        return Inspecting.inspect(keys, values, first, last, v);
    }

    @Override
    public
    boolean equals(final Source source) {
        return Comparing.equal(keys, values, first, last, source);
    }

}

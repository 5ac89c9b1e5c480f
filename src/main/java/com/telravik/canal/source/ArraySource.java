/*
 * Presents one array as a read-only sequence over the half-open index range [first, last), with
 * each element serving as both key and value. The array is held by reference, so later writes to
 * it show through. Count and emptiness come from the bounds, while traversal, comparison and text
 * output go to the Inspecting, Comparing and Reading helpers.
 */
package com.telravik.canal.source;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.algorithms.Comparing;
import com.telravik.canal.algorithms.Inspecting;
import com.telravik.canal.algorithms.Reading;

import java.io.Serializable;

/**
 * Array-based source of {@linkplain Object values}.
 */
public final
class ArraySource extends Source implements Serializable {

    static final long serialVersionUID = 1010971660018782754L;

    private Object[] values;    // values
    private int first;          // pointer to first valid value
    /**
     * Exclusive bound: with first 1 and last 4 the elements at indices 1, 2 and 3 are valid and
     * count() is 3; equal bounds mean an empty source.
     */
    private int last;           // pointer past the last valid value

    public
    ArraySource(final Object[] values, final int first, final int last) {
        this.values = values;
        this.first = first;
        this.last = last;
    }

    public
    ArraySource(final Object[] values, final int last) {
        this(values, 0, last);
    }

    public
    ArraySource(final Object[] values) {
        this(values, values.length);
    }

    @Override public
    int hashCode() {
        int code = 0;
        for (int i = first; i != last; ++i) {
            // Order-free sum of element hashes with wrapping overflow; a null element in range
            // throws NullPointerException.
            code += values[i].hashCode();
        }
        return code;
    }

    @Override public
    String toString() {
        return Reading.writeList(this);
    }


    @Override
    public
    Class getKeyType() { return getValueType(); }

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
        return Inspecting.inspect(values, first, last, v);
    }

    @Override
    public
    boolean equals(final Source source) {
        return Comparing.equal(values, first, last, source);
    }

}

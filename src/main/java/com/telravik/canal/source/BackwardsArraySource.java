/*
 * Presents one array as a sequence over [first, last), each element acting as both key and value.
 * The array is held by reference, and the bounds alone give count and emptiness. Inspection and
 * comparison go to the backwards helpers, so elements are visited in reverse order.
 */
package com.telravik.canal.source;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.algorithms.Comparing;
import com.telravik.canal.algorithms.Inspecting;
import com.telravik.canal.algorithms.Reading;

import java.io.Serializable;

/**
 * Array-based {@link Source} of {@linkplain Object values} that inspects
 * the values in reverse order.
 */
public final
class BackwardsArraySource extends Source implements Serializable {

    static final long serialVersionUID = -848652702125710072L;

    private Object[] values;    // values
    private int first;          // pointer to first valid value
    /**
     * Exclusive bound: first 2 and last 6 covers indices 2 to 5 and count() is 4.
     */
    private int last;           // pointer past the last valid value

    public
    BackwardsArraySource(final Object[] values, final int first,
                         final int last) {
        this.values = values;
        this.first = first;
        this.last = last;
    }

    public
    BackwardsArraySource(final Object[] values, final int last) {
        this(values, 0, last);
    }

    public
    BackwardsArraySource(final Object[] values) {
        this(values, values.length);
    }

    @Override public
    int hashCode() {
        int code = 0;
        for (int i = first; i != last; ++i) {
            // The sum ignores order, so this gives the same hash as the forward single-array
            // source over the same range.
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
        return Inspecting.inspectBackwards(values, first, last, v);
    }

    @Override
    public
    boolean equals(final Source source) {
        return Comparing.equalBackwards(values, first, last, source);
    }

}

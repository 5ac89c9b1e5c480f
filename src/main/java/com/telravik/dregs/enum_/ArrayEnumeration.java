package com.telravik.dregs.enum_;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * An enumeration over a range of elements in an array.
 */
public final
class ArrayEnumeration implements Enumeration, Serializable {
    static final long serialVersionUID = 1783410566752498876L;

    /**
     * The range is values[i] up to but not including values[end].
     */
    private Object[] values;
    private int      i;
    private int      end;

    /**
     * Constructs an {@code ArrayEnumeration}.
     * @param values the underlying array being enumerated over.
     * @param i the array index of the first element in the range.
     * @param end the array index past the last element in the range.
     */
    public
    ArrayEnumeration(final Object[] values, final int i, final int end) {
        this.values = values;
        // i must not start past end: only i == end ends the enumeration.
        this.i = i;
        this.end = end;
    }

    /**
     * Constructs an {@code ArrayEnumeration}.
     * @param values the underlying array being enumerated over.
     * @param end the array index past the last element in the range.
     */
    public
    ArrayEnumeration(final Object[] values, final int end) {
        this.values = values;
        // i keeps its default 0, so the range starts at the first element.
        this.end = end;
    }

    /**
     * Constructs an {@code ArrayEnumeration}.
     * @param values the underlying array being enumerated over.
     */
    public
    ArrayEnumeration(final Object[] values) {
        // A null array throws NullPointerException here.
        this(values, values.length);
    }

    // java.util.Enumeration
    
    /** @see java.util.Enumeration#hasMoreElements() */
    public
    boolean hasMoreElements() {
        return i == end ? false : true;
    }
    
    /** @see java.util.Enumeration#nextElement() */
    public
    Object nextElement() throws NoSuchElementException {
        if (i == end) {
            throw new NoSuchElementException();
        }
        // Reads at i, then advances; bounds are checked only by the array.
        return values[i++];
    }
}

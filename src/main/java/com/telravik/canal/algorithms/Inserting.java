package com.telravik.canal.algorithms;

/** Makes room in arrays for inserted items. */
public final class Inserting {
    private Inserting() {}

    /**
     * Makes room to write items at the end of an array.
     * @param array the items, valid in [0, first)
     * @param first the index of the first item to write
     * @param count the number of items to write
     * @param allocator grows the array when it is too short
     * @return <code>array</code> if it holds <code>first + count</code> items; otherwise a grown
     *         array holding the items of [0, first)
     */
    static public Object[] prepare(final Object[] array, final int first, final int count,
                                   final Allocator allocator) {
        // With enough room the same array comes back and nothing is copied.
        if (first + count <= array.length) return array;
        final Object[] next = allocator.allocateGrow(array, first + count);
        // Only [0, first) is carried over; slots from first on are about to be written.
        System.arraycopy(array, 0, next, 0, first);
        return next;
    }

    /**
     * Opens slots in the middle of an array.
     * @param array the items, valid in [0, last)
     * @param last the end of the valid items
     * @param first the index of the first slot to open
     * @param count the number of slots to open
     * @param allocator grows the array when it is too short
     * @return the array holding the items, those of [first, last) moved up by <code>count</code>
     */
    static public Object[] makeSpace(final Object[] array, final int last, final int first,
                                     final int count, final Allocator allocator) {
        // The move stays in place when the array has room; otherwise the head is copied too.
        Object[] next = array;
        // E.g. last 5, first 2, count 3 needs length 8; a shorter array is grown.
        if (last + count > array.length) {
            next = allocator.allocateGrow(array, last + count);
            System.arraycopy(array, 0, next, 0, first);
        }
        // Source and target may be the same array; System.arraycopy handles the overlap as if
        // through a temporary copy.
        System.arraycopy(array, first, next, first + count, last - first);
        return next;
    }
}

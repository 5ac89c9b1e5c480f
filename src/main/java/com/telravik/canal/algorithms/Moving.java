package com.telravik.canal.algorithms;

import com.telravik.canal.Drain;
import com.telravik.canal.Inspector;
import com.telravik.canal.Store;
import com.telravik.canal.algorithms.allocator.DefaultAllocator;
import com.telravik.canal.inspector.AND;
import com.telravik.canal.inspector.Insert;
import com.telravik.canal.inspector.NOT;

/** Conveys storage from one location to another. */
public final class Moving {
    private Moving() {}
    
    /**
     * Tansfers key-data pairs.
     * @param src any source
     * @param dst the data sink
     */
    static public void move(final Store src, final Drain dst) {
        // The insert must come before clean; otherwise the store would be emptied before its pairs
        // were copied.
        dst.insert(src);
        src.clean();;
    }


    /**
     * Tansfers key-data pairs that satisfy a predicate.
     * @param src any source
     * @param dst the data sink
     * @param ins the "satisfies" predicate
     * @return the # pairs satisfying <code>ins</code>
     */
    static public int moveIf(final Store src, final Drain dst, final Inspector ins) throws Exception {
        // AND reaches the Insert only where ins holds, and NOT turns Insert's false into a removal.
        return src.removeIf(new AND(ins, new NOT(new Insert(dst))));
    }
    
    // extras
    static public Object[] move(final Object[] src, final int srcLast,final int srcFirst, final int srcLimit, 
            final Object[] dst, final int dstLast, final int dstFirst, final Allocator out) {
        final Object[] dstArray = Inserting.makeSpace(dst, dstLast, dstFirst, srcLimit - srcFirst, out);
        System.arraycopy(src, srcFirst, dstArray, dstFirst, srcLimit - srcFirst);
        // The tail of src shifts left over the moved slots. For example, with srcLast 5, srcFirst
        // 1 and srcLimit 3, elements 3 and 4 move to slots 1 and 2.
        System.arraycopy(src, srcLimit, src, srcFirst, srcLast - srcLimit);
        // Nulls the freed tail slots, srcLast minus the moved count up to srcLast, so no stale
        // references stay behind.
        for(int index = srcLast - (srcLimit - srcFirst); index != srcLast; ) src[index++] = null;
        return dstArray;
    }
    static public Object[] move(final Object[] src, final int srcLast,final int srcFirst, final int srcLimit,
            final Object[] dst, final int dstLast, final int dstFirst) {
        return move(src, srcLast,srcFirst, srcLimit, dst, dstLast, dstFirst, DefaultAllocator.INSTANCE);
    }
    
    /**
     * Tansfers key-data pairs.
     * @param src any source
     * @param dstKey an output location for keys
     * @param dstData an output location for data values
     * @param i0 the starting data locaton
     */
    static public void move(final Store src,
            final Object[] dstKey, final Object[] dstData, final int i0) {
        // The copy completes before the source is cleaned. dstKey and dstData must have room from
        // i0 onward.
        Copying.copy(src, dstKey, dstData, i0);
        src.clean();
    }

    /**
     * Tansfers key-data pairs.
     * @param src any source
     * @param dstKey an output location for keys
     * @param dstData an output location for data values
     */
    static public void move(final Store src,
            final Object[] dstKey, final Object[] dstData) {
        Copying.copy(src, dstKey, dstData, 0);
        src.clean();
    }
}

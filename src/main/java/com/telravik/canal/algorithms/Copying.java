package com.telravik.canal.algorithms;

import com.telravik.canal.Drain;
import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.inspector.Insert;
import com.telravik.canal.inspector.InsertIf;
import com.telravik.canal.source.ArrayPairSource;
import com.telravik.canal.source.ArraySource;
import com.telravik.canal.source.BackwardsArrayPairSource;
import com.telravik.canal.source.BackwardsArraySource;

import java.lang.reflect.Array;

/** Copies items from one container to another. */
public final
class Copying {
    private Copying() {}   // uninstantiable
    
    /** Copies the contents of <code>source</code> into <code>drain</code>. */
    public static
    void copy(final Source source,
              final Drain drain) {
        // Goes through drain.insert(Source), so a drain overriding that method handles the whole
        // source its own way.
        drain.insert(source);
    }
    
    /**
     * Sequentially iterates over the items in <code>source</code>,
     * inserting each pair into <code>drain</code>.
     * 
     * @param source source of pairs to copy
     * @param drain destination of pairs to copy
     */
    public static
    void copyEach(final Source source,
                  final Drain drain) {
        // Bypasses any override of Drain.insert(Source) and always inserts pair by pair.
        Using.inspect(source, new Insert(drain));
    }

    /**
     * Sequentially iterates over the items in <code>source</code>,
     * inserting each pair into <code>drain</code> iff <code>test</code>
     * evaluates true.
     * 
     * @param source source of pairs to copy
     * @param drain destination of matched pairs
     * @param test inspector that determines matching
     * @throws Exception evaluation failed
     */
    public static
    void copyIf(final Source source,
                final Drain drain,
                final Inspector test)
    throws Exception {
        // Calls source.inspect directly rather than through Using, so a checked exception from
        // test reaches the caller. This is why the method declares throws Exception.
        source.inspect(new InsertIf(drain, test));
    }
    
    /** Source an array slice. */
    public static
    void copy(final Object[] keys,
              final Object[] values,
              final int first,
              final int last,
              final Drain drain) {
        drain.insert(new ArrayPairSource(keys,values, first, last));
    }
    
    /** Source an array slice. */
    public static
    void copy(final Object[] keys,
              final Object[] values,
              final int last,
              final Drain drain) {
        drain.insert(new ArrayPairSource(keys,values, 0, last));
    }
    
    /** Source an array. */
    public static
    void copy(final Object[] keys,
              final Object[] values,
              final Drain drain) {
        // The length comes from keys; values must be at least as long.
        final int len = keys.length;
        drain.insert(new ArrayPairSource(keys,values, 0, len));
    }
    
    /** Source an array slice. */
    public static
    void copy(final Object[] items,
              final int first,
              final int last,
              final Drain drain) {
        drain.insert(new ArraySource(items, first, last));
    }
    
    /** Source an array slice. */
    public static
    void copy(final Object[] items,
              final int last,
              final Drain drain) {
        drain.insert(new ArraySource(items, 0, last));
    }
    
    /** Source an array. */
    public static
    void copy(final Object[] items,
              final Drain drain) {
        final int len = items.length;
        drain.insert(new ArraySource(items, 0, len));
    }
    
    /** Source an array slice. */
    public static
    void copyBackwards(final Object[] keys,
                       final Object[] values,
                       final int first,
                       final int last,
                       final Drain drain) {
        drain.insert(new BackwardsArrayPairSource(keys, values, first, last));
    }
    
    /** Source an array slice. */
    public static
    void copyBackwards(final Object[] keys,
                       final Object[] values,
                       final int last,
                       final Drain drain) {
        drain.insert(new BackwardsArrayPairSource(keys, values, 0, last));
    }
    
    /** Source an array. */
    public static
    void copyBackwards(final Object[] keys,
                       final Object[] values,
                       final Drain drain) {
        final int len = keys.length;
        drain.insert(new BackwardsArrayPairSource(keys, values, 0, len));
    }
    
    /** Source an array slice. */
    public static
    void copyBackwards(final Object[] items,
                       final int first,
                       final int last,
                       final Drain drain) {
        drain.insert(new BackwardsArraySource(items, first, last));
    }
    
    /** Source an array slice. */
    public static
    void copyBackwards(final Object[] items,
                       final int last,
                       final Drain drain) {
        drain.insert(new BackwardsArraySource(items, 0, last));
    }
    
    /** Source an array. */
    public static
    void copyBackwards(final Object[] items,
                       final Drain drain) {
        final int len = items.length;
        drain.insert(new BackwardsArraySource(items, 0, len));
    }
    
    /** Copies items into <code>dst</code>. */
    public static
    void copy(final Source source,
              final Object[] dst,
              final int first) {
        // Only values are stored; keys are dropped. dst needs room for count() slots from first,
        // or the write throws ArrayIndexOutOfBoundsException.
        Using.inspect(source, new Inspector() {
            private int index = first;
            public
            boolean evaluate(final Object key,
                             final Object value) {
                dst[index++] = value;
                return false;
            }
        });
    }
    
    /** Copies items into <code>dst</code>. */
    public static
    void copy(final Source source,
              final Object[] dst) {
        copy(source, dst, 0);
    }
    
    /** Copies items into a new array of the source's value type. */
    public static
    Object[] copyToArray(final Source source) {
        // The array's runtime type follows the source's value type, so a primitive value type
        // makes this cast fail. It is sized from count(); a source yielding more items overruns
        // it.
        final Object[] items = (Object[])Array.newInstance(source.getValueType(),
                                                           source.count());
        copy(source, items, 0);
        return items;
    }

    /** Copies items into <code>dst</code> in reverse order. */
    public static
    void copyBackwards(final Source source,
                       final Object[] dst,
                       final int last) {
        // Fills downward from last-1. Example: a source yielding a, b, c with last 3 gives dst
        // [c,b,a]. The slots below last - count() stay untouched.
        Using.inspect(source, new Inspector() {
            private int index = last;
            public
            boolean evaluate(final Object key,
                             final Object value) {
                dst[--index] = value;
                return false;
            }
        });
    }
    
    /** Copies backwards items into <code>dst</code>. */
    public static
    void copyBackwards(final Source source,
                       final Object[] dst) {
        copyBackwards(source, dst, dst.length);
    }

    /** Copies items into an array in reverse order. */
    public static
    Object[] copyToArrayBackwards(final Source source) {
        final Object[] items = (Object[])Array.newInstance(source.getValueType(),
                                                           source.count());
        copyBackwards(source, items, items.length);
        return items;
    }

    /** Copies items into <code>keys</code> and <code>values</code>. */
    public static
    void copy(final Source source,
              final Object[] keys,
              final Object[] values,
              final int first) {
        // Key and value go to the same slot, and index advances only after both are written.
        Using.inspect(source, new Inspector() {
            private int index = first;
            public
            boolean evaluate(final Object key,
                             final Object value) {
                keys[index] = key;
                values[index++] = value;
                return false;
            }
        });
    }
    
    /** Copies items into <code>keys</code> and <code>values</code>. */
    public static
    void copy(final Source source,
              final Object[] keys,
              final Object[] values) {
        copy(source, keys, values, 0);
    }
    
    /** Copies items into <code>keys</code> and <code>values</code> in reverse order. */
    public static
    void copyBackwards(final Source source,
                       final Object[] keys,
                       final Object[] values,
                       final int last) {
        Using.inspect(source, new Inspector() {
            private int index = last;
            public
            boolean evaluate(final Object key,
                             final Object value) {
                // Decremented once per pair so the key and the value share a slot.
                --index;
                keys[index] = key;
                values[index] = value;
                return false;
            }
        });
    }
    
    /** Copies backwards items into <code>keys</code> and <code>values</code>. */
    public static
    void copyBackwards(final Source source,
                       final Object[] keys,
                       final Object[] values) {
        // The key array's length is used as the end for both arrays.
        copyBackwards(source, keys, values, keys.length);
    }
}

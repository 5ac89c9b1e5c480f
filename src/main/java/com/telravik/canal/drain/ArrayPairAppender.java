package com.telravik.canal.drain;

import com.telravik.canal.Drain;
import com.telravik.canal.algorithms.Allocator;
import com.telravik.canal.algorithms.Inserting;
import com.telravik.canal.algorithms.allocator.DefaultAllocator;

import java.io.Serializable;

/**
 * An array pair appender drain.
 */
public final class ArrayPairAppender extends Drain implements Serializable {
    static final long serialVersionUID = 1214173973754294452L;
    
    private Allocator allocator;
    private Object[] keys;
    private Object[] values;
    private int last;
    
    /**
     * Constructs an array pair appender drain.
     * 
     * @param keys          a key array
     * @param values        an array
     * @param base          first allowed index
     * @param allocator     storage allocator
     */
    public ArrayPairAppender(final Object[] keys, final Object[] values,
            final int base, final Allocator allocator) {
        this.keys = keys;
        this.values = values;
        this.last = base;
        this.allocator = allocator;
    }
    
    /**
     * Constructs an array pair appender drain.
     * 
     * @param keys          a key array
     * @param values        an array
     * @param allocator     storage allocator
     */
    public ArrayPairAppender(final Object[] keys, final Object[] values,
            final Allocator allocator) {
        this(keys, values, 0, allocator);
    }
    
    /**
     * Constructs an array pair appender drain.
     * 
     * @param keys          a key array
     * @param values        an array
     * @param base          first allowed index 
     */
    public ArrayPairAppender(final Object[] keys, final Object[] values,
            final int base) {
        this(keys, values, base, DefaultAllocator.INSTANCE);
    }
    
    /**
     * Constructs an array pair appender drain.
     * 
     * @param capacity      initial capacity
     */
    public ArrayPairAppender(final int capacity) {
        // Both arrays start with the same capacity, so the pair begins aligned.
        this(new Object[capacity], new Object[capacity], 0);
    }
    
    /**
     * Constructs an array pair appender drain.
     */
    public ArrayPairAppender() { this(0); }

    // Drain

    public Class getKeyType() {
        // The key type comes from the key array and the value type from the value array, so the
        // two may differ.
        return keys.getClass().getComponentType();
    }
    
    public Class getValueType() {
        return values.getClass().getComponentType();
    }
    
    public void insert(final Object key, final Object item) {
        // Keys and values are grown and written separately but at the same index, keeping each
        // pair aligned.
        final Object[] previousK = keys;
        final int baseK = last;
        final Object[] nextK = Inserting.prepare(previousK,
                baseK, 1, allocator);
        nextK[baseK] = key;
        keys = nextK;
        
        final Object[] previous = values;
        // Reads the same end position as the key step, because the end is only advanced after both
        // writes.
        final int base = last;
        final Object[] next = Inserting.prepare(previous, base, 1,
                allocator);
        next[base] = item;
        values = next;
        
        // The end advances only after both arrays hold the new pair; if the value step fails, the
        // key slot is written but not counted.
        last++;
    }
    
    /**
     * Gets the index just past the last slot with valid data.
     */
    public int end() { return last; }

    /**
     * Gets the keys.
     */
    public Object[] keys() { return keys; }

    /**
     * Gets the backing array.
     */
    public Object[] values() { return values; }
}

package com.telravik.canal.drain;

import com.telravik.canal.Drain;
import com.telravik.canal.Source;
import com.telravik.canal.algorithms.Allocator;
import com.telravik.canal.algorithms.Copying;
import com.telravik.canal.algorithms.Inserting;
import com.telravik.canal.algorithms.allocator.DefaultAllocator;

import java.io.Serializable;

/**
 * An array appender drain.
 */
public final class ArrayAppender extends Drain implements Serializable {
    static final long serialVersionUID = -186322815384448019L;
    
    private Allocator allocator;
    private Object[] values;
    private int last;
    
    /**
     * Constructs an array appender drain.
     * 
     * @param values        an array
     * @param base          first allowed index
     * @param allocator     storage allocator
     */
    public ArrayAppender(final Object[] values, final int base,
            final Allocator allocator) {
        this.values = values;
        // Appending starts at base, so slots below it are left as they are.
        this.last = base;
        this.allocator = allocator;
    }
    
    /**
     * Constructs an array appender drain.
     * 
     * @param values        an array
     * @param allocator     storage allocator
     */
    public ArrayAppender(final Object[] values, final Allocator allocator) {
        this(values, 0, allocator);
    }
    
    /**
     * Constructs an array appender drain.
     * 
     * @param values        an array
     * @param base          first allowed index
     */
    public ArrayAppender(final Object[] values, final int base) {
        this(values, base, DefaultAllocator.INSTANCE);
    }
    
    /**
     * Constructs an array appender drain.
     * 
     * @param capacity      initial capacity
     */
    public ArrayAppender(final int capacity) {
        this(new Object[capacity], 0);
    }
    
    /**
     * Constructs an array appender drain.
     */
    public ArrayAppender() { this(0); }

    // Drain
    
    public Class getKeyType() { return getValueType(); }
    
    public Class getValueType() {
        // The key and value types both come from the component type of the current backing array.
        return values.getClass().getComponentType();
    }

    public void insert(final Source source) {
        // Takes the current array and end position before preparing, so the copy lands right after
        // the existing data.
        final Object[] previous = values;
        final int base = last;
        final Allocator allocator = this.allocator;
        // The array returned may be a new, larger allocation; the old reference is not reused
        // after this point.
        final Object[] next = Inserting.prepare(previous, base,
                source.count(), allocator);
        Copying.copy(source, next, base);
        values = next;
        // The end advances only after the copy succeeds, so a failed copy leaves the end where it
        // was.
        last += source.count();
    }
    
    public void insert(final Object key, final Object item) {
        final Object[] previous = values;
        // The end is advanced before preparing; if preparation fails, the slot counts as used even
        // though it was never written.
        final int base = last++;
        final Object[] next = Inserting.prepare(previous, base, 1,
                allocator);
        // The key is ignored; only the item is stored, at the old end position.
        next[base] = item;
        values = next;
    }
    
    /**
     * Gets the index just past the last slot with valid data.
     */
    public int end() { return last; }

    /**
     * Gets the backing array.
     */
    public Object[] values() { return values; }
}

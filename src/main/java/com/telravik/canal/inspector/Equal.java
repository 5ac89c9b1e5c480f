package com.telravik.canal.inspector;

import com.telravik.canal.Inspector;

import java.io.Serializable;

/**
 * Equal.
 */
public final class Equal extends Inspector implements Serializable {
    static final long serialVersionUID = 3558950656886654051L;
    
    private Object value;
    
    /**
     * Constructs an equal inspector.
     * 
     * @param value         comparison value
     */
    public Equal(final Object value) { this.value = value; }
    
    // Inspector
    
    public boolean evaluate(final Object key, final Object item) {
        // The stored value must not be null; the key is ignored.
        return value.equals(item);
    }
    
    /**
     * Shorthand for <code>new Equal(first).evaluate(null, second)</code>
     */
    public static boolean equal(final Object first, final Object second) {
        // The identity check makes two nulls equal; a null first with a non-null second is unequal.
        return first == second || null != first && first.equals(second);
    }
}

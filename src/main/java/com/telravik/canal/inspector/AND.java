package com.telravik.canal.inspector;

import com.telravik.canal.Inspector;

import java.io.Serializable;

/**
 * Binary AND inspector.
 */
public final class AND extends Inspector implements Serializable {
    static final long serialVersionUID = 517139662000429597L;
    
    private Inspector first;    // Inspector<T>
    private Inspector second;   // Inspector<T>
    
    /**
     * Constructs a binary AND inspector.
     * 
     * @param first         first inspector
     * @param second        second inspector
     */
    public AND(final Inspector first, final Inspector second) {
        this.first = first;
        this.second = second;
    }
    
    // Inspector
    
    public boolean evaluate(final Object key, final Object item)
        throws Exception {
        // Short-circuits: when the first is false, the second is not evaluated, so any side
        // effects in it are skipped.
        return first.evaluate(key, item) && second.evaluate(key, item);
    }
}

package com.telravik.canal.inspector;

import com.telravik.canal.Inspector;

import java.io.Serializable;

/**
 * Binary OR inspector.
 */
public final class OR extends Inspector implements Serializable {
    static final long serialVersionUID = 7231022540475506196L;
    
    private Inspector first;    // Inspector<T>
    private Inspector second;   // Inspector<T>
    
    /**
     * Constructs a binary OR inspector.
     * 
     * @param first         first inspector
     * @param second        second inspector
     */
    public OR(final Inspector first, final Inspector second) {
        this.first = first;
        this.second = second;
    }
    
    // Inspector
    
    public boolean evaluate(final Object key, final Object item)
        throws Exception {
        // Short-circuits: when the first is true, the second is not evaluated.
        return first.evaluate(key, item) || second.evaluate(key, item);
    }
}

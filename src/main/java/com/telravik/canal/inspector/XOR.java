package com.telravik.canal.inspector;

import com.telravik.canal.Inspector;

import java.io.Serializable;

/**
 * Binary exclusive OR inspector.
 */
public final class XOR extends Inspector implements Serializable {
    static final long serialVersionUID = 5110586216385862588L;

    private Inspector first;    // Inspector<T>
    private Inspector second;   // Inspector<T>
    
    /**
     * Constructs a binary XOR inspector.
     * 
     * @param first         first inspector
     * @param second        second inspector
     */
    public XOR(final Inspector first, final Inspector second) {
        this.first = first;
        this.second = second;
    }
    
    // Inspector
    
    public boolean evaluate(final Object key, final Object item)
        throws Exception {
        // Both inspectors are always evaluated, because XOR cannot short-circuit.
        return first.evaluate(key, item) ^ second.evaluate(key, item);
    }
}

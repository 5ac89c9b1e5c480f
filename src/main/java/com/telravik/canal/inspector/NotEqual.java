package com.telravik.canal.inspector;

import com.telravik.canal.Inspector;

import java.io.Serializable;

/**
 * Not Equal.
 */
public final class NotEqual extends Inspector implements Serializable {
    static final long serialVersionUID = 7520255383098704052L;

    private Object value;
    
    /**
     * Constructs a not equal inspector.
     * 
     * @param value         comparison value
     */
    public NotEqual(final Object value) { this.value = value; }
    
    // Inspector
    
    public boolean evaluate(final Object key, final Object item) {
        // Unlike Equal.evaluate, this uses the static equal, so a null value against a null item
        // counts as equal.
        return !Equal.equal(value, item);
    }
}

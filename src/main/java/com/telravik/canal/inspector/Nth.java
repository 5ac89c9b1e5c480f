package com.telravik.canal.inspector;

import com.telravik.canal.Inspector;

import java.io.Serializable;

/**
 * Nth element.
 */
public final class Nth extends Inspector implements Serializable {
    static final long serialVersionUID = 5977737034745898791L;
    
    private int i;  // remaining elements to skip
    
    /**
     * Constructs an nth inspector.
     * 
     * @param nth           index to return
     */
    public Nth(final int nth) { i = nth; }
    
    // Inspector
    
    public boolean evaluate(final Object key, final Object item) {
        // Counts down once per call and matches only when the count hits zero. For example, with
        // nth 2, the third call returns true.
        if (i-- != 0) {
            return false;
        }
        return true;
    }
}

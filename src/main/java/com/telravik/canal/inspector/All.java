/*
 * An inspector that returns true for every key and item, shared through one instance since it
 * holds no state.
 */
package com.telravik.canal.inspector;

import com.telravik.canal.Inspector;

import java.io.Serializable;

/**
 * Inspect all available data.
 */
public final class All extends Inspector implements Serializable {
    static final long serialVersionUID = -2772654968983172604L;
    public static final All INSTANCE = new All();
    
    private All() {}
    
    // Inspector
    
    public boolean evaluate(final Object key, final Object item) {
        return true;
    }
}

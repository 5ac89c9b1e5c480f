/*
 * An inspector that passes each key and item, unchanged, to a destination drain.
 */
package com.telravik.canal.inspector;

import com.telravik.canal.Drain;
import com.telravik.canal.Inspector;

import java.io.Serializable;

/**
 * Insert elements.
 */
public final class Insert extends Inspector implements Serializable {
    static final long serialVersionUID = -7814067379827583L;

    private Drain out;
    
    /**
     * Constructs an insert inspector.
     * 
     * @param out           destination drain
     */
    public Insert(final Drain out) { this.out = out; }
    
    // Inspector

    public boolean evaluate(final Object key, final Object item) {
        out.insert(key, item);
        // Always reports no match, so every element yields false while the drain collects them.
        return false;
    }
}

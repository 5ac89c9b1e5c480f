package com.telravik.canal.inspector;

import com.telravik.canal.Drain;
import com.telravik.canal.Inspector;

import java.io.Serializable;

/**
 * Insert elements if they satisfy a predicate.
 */
public final class InsertIf extends Inspector implements Serializable {
    static final long serialVersionUID = 2804871337552612211L;

    private Drain out;          // Drain<?>
    private Inspector predicate;// Inspector<?>
    
    /**
     * Constructs a conditional insert inspector.
     * 
     * @param out           destination drain
     * @param predicate     predicate
     */
    public InsertIf(final Drain out, final Inspector predicate) {
        this.out = out;
        this.predicate = predicate;
    }
    
    // Inspector

    public boolean evaluate(final Object key, final Object item)
        throws Exception {
        // Inserts only elements the predicate accepts; any exception from the predicate propagates
        // before the insert.
        if (predicate.evaluate(key, item)) {
            out.insert(key, item);
        }
        // Always returns false, whether or not the element was inserted.
        return false;
    }
}

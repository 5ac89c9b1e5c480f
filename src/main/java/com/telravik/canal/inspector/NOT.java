package com.telravik.canal.inspector;

import com.telravik.canal.Inspector;

import java.io.Serializable;

/**
 * Unary NOT inspector.
 */
public final class NOT extends Inspector implements Serializable {
    static final long serialVersionUID = 7579893956637117173L;

    private Inspector base; // Inspector<?>
    
    /**
     * Constructs a unary NOT inspector.
     * 
     * @param base          base inspector
     */
    public NOT(final Inspector base) { this.base = base; }
    
    // Inspector

    public boolean evaluate(final Object key, final Object item)
        throws Exception {
        // Any exception from the base inspector passes through unchanged and is not inverted.
        return !base.evaluate(key, item);
    }
}

package com.telravik.canal.inspector;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.algorithms.Using;

import java.io.Serializable;

/**
 * Do any of the incoming elements exist in some reference domain?
 */
public final class Any extends Inspector implements Serializable {
    static final long serialVersionUID = 1125066280029477503L;
    
    private Source domain;  // Source<?>
    
    /**
     * Constructs an any inspector.
     * 
     * @param domain        reference data domain
     */
    public Any(final Source domain) { this.domain = domain; }

    // Inspector
    
    public boolean evaluate(final Object key, final Object item) {
        // True when some domain element equals this item. A null item makes Equal call equals on
        // null, which throws.
        return null != Using.inspect(this.domain, new Equal(item));
    }
}

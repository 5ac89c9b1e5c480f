package com.telravik.canal.inspector;

import com.telravik.canal.Inspector;
import com.telravik.canal.store.collection.Collection;

import java.io.Serializable;

/**
 * Does the incoming key exist in some key domain?
 */
public final class Contains extends Inspector implements Serializable {
    static final long serialVersionUID = -4094328317683500713L;
    
    private Collection domain;  // Collection
    
    /**
     * Constructs a contains inspector.
     * 
     * @param domain        reference keyspace
     */
    public Contains(final Collection domain) { this.domain = domain; }

    // Inspector
    
    public boolean evaluate(final Object key, final Object item) {
        // Looks the key up, not the item; a non-null search result counts as present.
        return null != domain.search(key);
    }
}

/*
 * A drain that accepts input through both insert forms and keeps none of it; its key and value
 * types are Object, so any input fits.
 */
package com.telravik.canal.drain;

import com.telravik.canal.Drain;
import com.telravik.canal.Source;

import java.io.Serializable;

/**
 * A null drain. Discards all of its input.
 */
public final class Null extends Drain implements Serializable {
    static final long serialVersionUID = 7672515369257791501L;
    
    /** the shared instance */
    public static final Null INSTANCE = new Null();
    
    private Null() {}
    
    // Drain

    public Class getKeyType() { return Object.class; }

    public Class getValueType() { return Object.class; }

    /**
     * Bulk insert ignores the source without reading from it.
     */
    public void insert(final Source source) {}
    
    public void insert(final Object key, final Object item) {}
}

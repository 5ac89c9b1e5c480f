package com.telravik.canal;

/** A visitor for a {@link Source}. */
public abstract
class Inspector {

    /**
     * Inspects a key/value pair.
     * 
     * @param key                   inspected key
     * @param value                 associated value
     * @return <code>true</code> ==> stop iteration
     * @throws Exception            inspector failed
     */
    public abstract
    boolean evaluate(final Object key,
                     final Object value)
            throws Exception;
}

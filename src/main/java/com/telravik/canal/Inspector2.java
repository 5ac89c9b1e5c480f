package com.telravik.canal;

/** A visitor for a {@link Source} and another {@link Source}. */
public abstract
class Inspector2 {
    
    /**
     * Inspects a pair of key/value pairs.
     * <p>
     * <code>key</code> and <code>value</code> were obtained from the original
     * source, while <code>otherKey</code> and <code>otherValue</code> were the
     * other source.
     * </p>
     * 
     * @param key                   inspected key
     * @param value                 associated value
     * @param otherKey              other key
     * @param otherValue            other associated value
     * @return <code>true</code> ==> stop iteration
     * @throws Exception            inspector failed
     */
    public abstract
    boolean evaluate(final Object key,
                     final Object value,
                     final Object otherKey,
                     final Object otherValue)
    throws Exception;
}

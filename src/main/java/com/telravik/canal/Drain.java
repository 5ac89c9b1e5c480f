package com.telravik.canal;

import com.telravik.canal.algorithms.Using;
import com.telravik.canal.inspector.Insert;

/**
 * A sink that receives key/value pairs.
 */
public abstract
class Drain {

    /**
     * Gets the key type of this drain.
     * <p>
     * The {@link Object} class can be used as the result in cases where the no
     * type assertion can be made.
     * </p>
     */
    public abstract
    Class getKeyType();

    /**
     * Gets the value type of this drain.
     * <p>
     * The {@link Object} class can be used as the result in cases where the no
     * type assertion can be made.
     * </p>
     */
    public abstract
    Class getValueType();
    
    /**
     * Inserts a key/value pair.
     * 
     * @param key                   inserted key
     * @param value                 associated value
     */
    public abstract
    void insert(final Object key,
                final Object value);
    
    /**
     * Inspects a {@link Source} inserting its contents into this drain.
     * 
     * @param source                inspected data
     */
    public
    void insert(final Source source) {
        // Every pair in source is passed through an Insert bound to this drain. Subclasses may
        // override this method to take a whole Source at once.
        Using.inspect(source, new Insert(this));
    }
}

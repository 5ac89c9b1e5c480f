package com.telravik.canal;

/**
 * A view of data that can be inspected.
 */
public abstract
class Source {

    /**
     * Gets the key type of this source.
     * <p>
     * The {@link Object} class can be used as the result in cases where the no
     * type assertion can be made.
     * </p>
     */
    public abstract
    Class getKeyType();

    /**
     * Gets the value type of this source.
     * <p>
     * The {@link Object} class can be used as the result in cases where the no
     * type assertion can be made.
     * </p>
     */
    public abstract
    Class getValueType();

    /** Is this source empty? */
    public abstract
    boolean isEmpty();

    /**
     * Gets the size of this source.
     * 
     * @return the number of items in this source
     * @see #isEmpty()
     */
    public abstract
    int count();
    
    /**
     * Sequentially iterates over the items.
     * 
     * @param inspector return value and driver of iteration
     * @return value from <code>inspector</code>
     * @exception Exception inspector threw exception
     */
    public abstract
    Object
    inspect(final Inspector inspector)
    throws Exception;
    
    /**
     * Must accept null, because equals(Object) passes a null argument through to this method.
     */
    public abstract
    boolean
    equals(final Source other);

    @Override
    public final
    boolean equals(final Object other) {
        // A null argument is still forwarded, cast to Source, so equals(Source) decides it. Any
        // other non-Source object gives false without calling it.
        return (other == null || other instanceof Source)
            && equals((Source)other);
    }
}

package com.telravik.canal;

/** A {@link Source} comparison function. */
public abstract
class Comparison {

    /**
     * Compares the given values for some kind of "relationship".
     * 
     * @param value                 inspected value
     * @param container             inspected container that may hold
     *                              <code>value</code>
     * @return <code>true</code> iff a relation holds
     */
    public abstract
    boolean compare(Object value,
                    Object container);
}

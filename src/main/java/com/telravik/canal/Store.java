package com.telravik.canal;

/**
 * A {@link Source} that allows removals.
 */
public abstract
class Store
        extends Source {
    
    /**
     * Inspects the items and possibly removes some items.
     * 
     * @param inspector <code>true</code> ==> remove item
     * @return number of items removed
     * @throws Exception inspector failed
     */
    public abstract
    int removeIf(final Inspector inspector)
            throws Exception;

    /**
     * Removes the first item in the store.
     * 
     * @see #clean()
     */
    public abstract
    Object pop();

    /**
     * Remove all items from this store.
     * 
     * @see #pop()
     */
    public abstract
    void clean();
}

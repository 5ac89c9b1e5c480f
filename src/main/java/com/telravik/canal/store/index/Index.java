package com.telravik.canal.store.index;

import com.telravik.canal.Store;

/**
 * Position-based {@link Store} implementation.
 */
public abstract
class Index extends Store {

    /**
     * Gets an item.
     *
     * @param index the position of the item, from 0 up to {@link #count()}
     * @return the item at <var>index</var>
     * @throws Exception the item could not be read
     */
    public abstract
    Object get(int index) throws Exception;

}

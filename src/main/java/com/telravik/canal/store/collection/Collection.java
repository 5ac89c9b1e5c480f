package com.telravik.canal.store.collection;

import com.telravik.canal.Store;

/**
 * Key-based {@link Store} implementation.
 */
public abstract
class Collection extends Store {

    /**
     * Prepares to receive up to <var>maximum</var> entries.
     * 
     * @param maximum   the maximum number of entries
     */
    public abstract
    void prepare(int maximum);

    /**
     * Inserts an entry.
     * 
     * @param K the key
     * @param V the value
     */
    public abstract
    void insert(Object K, Object V);

    /**
     * Inserts an entry only if its key is not already in use.
     * 
     * @param K the key
     * @param V the value
     * @return <var>true</var> if the entry is inserted or
     *         <var>false</var> if it conflicts with an existing entry
     */
    public abstract
    boolean insertUnique(Object K, Object V);


    /**
     * Searches for an entry.
     *
     * @param key   some key that may match an entry
     * @return the value of the matching entry or <var>null</var> if there is
     *         no entry with a matching key
     */
    public abstract
    Object search(Object key);

    /**
     * Removes an entry.
     * 
     * @param key   some key that may match an entry
     * @return the value of the matching entry or <var>null</var> if there is
     *         no entry with a matching key
     */
    public abstract
    Object remove(Object key);


    /**
     * Creates a substore that only allows searching and removing entries
     * for the particular key.
     * 
     * @param key   a key that may be matched by entries in the substore
     * @return a new substore
     */
    public abstract
    Store bound(Object key);

}

package com.telravik.canal.store.sequence;

import com.telravik.canal.Inspector2;
import com.telravik.canal.Sort;
import com.telravik.canal.Source;
import com.telravik.canal.Store;

/**
 * A sorted sequence of key, value pairs.
 */
public abstract class Sequence extends Store implements Sort {

    /**
     * Inserts a key, value pair.
     * 
     * @param key       key of pair to insert
     * @param value     value of pair to insert
     */
    public abstract void insert(final Object key, final Object value);
    
    /**
     * Uniquely inserts a key, value pair.
     * 
     * @param key       key of pair to insert
     * @param value     value of pair to insert
     * @return <code>true</code> iff. the pair was inserted, <code>false</code>
     *         iff. there was already a pair with <code>key</code>
     */
    public abstract boolean insertUnique(final Object key, final Object value);

    /**
     * Searches for a pair.
     * 
     * @param key       key of pair to search for
     * @return value paired with <code>key</code>, or <code>null</code> if no
     *         pair was found
     */
    public abstract Object search(final Object key);

    /**
     * Removes a pair.
     * 
     * @param key       key of pair to remove
     * @return value paired with <code>key</code>, or <code>null</code> if no
     *         pair was removed
     */
    public abstract Object remove(final Object key);
    
    /**
     * Bounds this sequence to the keys from <code>low</code> through
     * <code>high</code>.
     * 
     * @param low       lower bound
     * @param high      upper bound
     * @return bounded store
     */
    public abstract Store boundInclusive(final Object low, final Object high);
    
    /**
     * Bounds this sequence to the keys greater than <code>bound</code>.
     * 
     * @param bound     lower bound
     * @return bounded store
     */
    public abstract Store boundGreater(final Object bound);

    /**
     * Bounds this sequence to the keys lesser than <code>bound</code>.
     * 
     * @param bound     upper bound
     * @return bounded store
     */
    public abstract Store boundLesser(final Object bound);
    
    /**
     * Redeclared abstract so every sequence must supply its own ordered pairwise inspection.
     */
    public abstract boolean inspectWith(final Source source,
                                        final Inspector2 inspector)
            throws Exception;

}

/*
 * Uses a Sequence as a multimap that keeps every pair, including several values under one key,
 * since both insert and the Inserter drain call the sequence's plain insert. Lookups and removals
 * of a single pair narrow the sequence to one key with boundInclusive(key, key), then scan that
 * range with an Equal inspector through Using. Other store operations, bounding and the set-style
 * operations go to the sequence or to Grouping unchanged.
 */
package com.telravik.canal.store.sequence;

import com.telravik.canal.Drain;
import com.telravik.canal.Inspector;
import com.telravik.canal.Inspector2;
import com.telravik.canal.Sort;
import com.telravik.canal.Source;
import com.telravik.canal.Store;
import com.telravik.canal.algorithms.Grouping;
import com.telravik.canal.algorithms.Using;
import com.telravik.canal.inspector.Equal;

import java.io.Serializable;

/**
 * A sorted multimap.
 */
public final
class SortedMultimap extends Store implements Sort, Serializable {
    static final long serialVersionUID = -181562647157727063L;
    
    /**
     * Also handed to every Inserter from receive, so both write into one sequence.
     */
    private Sequence subject;

    /**
     * Constructs a {@linkplain SortedMultimap} instance.
     * 
     * @param subject    subject sequence
     */
    public SortedMultimap(final Sequence subject) {
        this.subject = subject;
    }

    // object methods

    public int hashCode() {
        return subject.hashCode();
    }
    
    public String toString() {
        return subject.toString();
    }
    
    // store operations
 
    public Class getKeyType() {
        return subject.getKeyType();
    }

    public Class getValueType() {
        return subject.getValueType();
    }

    public boolean isEmpty() {
        return subject.isEmpty();
    }

    public int count() {
        return subject.count();
    }

    public Object inspect(final Inspector inspector) throws Exception {
        return subject.inspect(inspector);
    }

    public boolean equals(final Source source) {
        return subject.equals(source);
    }

    public int removeIf(final Inspector inspector) throws Exception {
        return subject.removeIf(inspector);
    }

    public Object pop() {
        return subject.pop();
    }

    public void clean() {
        subject.clean();
    }
    
    // sort operations

    public boolean inspectWith(final Source source, final Inspector2 inspector)
            throws Exception {
        return subject.inspectWith(source, inspector);
    }
    
    // map operations

    public Object search(final Object key) {
        return subject.search(key);
    }

    public boolean contains(final Object key, final Object value) {
        // Bounds the sequence to exactly one key, then reports true when Using.inspect with an
        // Equal inspector returns non-null for that range. For example, with pairs (1,a), (1,b)
        // and (2,a), contains(1, b) looks only at (1,a) and (1,b).
        return Using.inspect(subject.boundInclusive(key, key),
                             new Equal(value)) != null;     // O(n)
    }

    /**
     * No uniqueness check is made here, unlike SortedMap, which goes through insertUnique.
     */
    public void insert(final Object key, final Object value) {
        subject.insert(key, value);
    }

    public Object remove(final Object key) {
        // Removes by key alone; when several pairs share the key, the sequence decides which one
        // goes.
        return subject.remove(key);
    }

    public boolean remove(final Object key, final Object value) {
        // Runs Using.removeIf over the single-key range with an Equal inspector and returns true
        // when the count it gives back is nonzero. For example, remove(1, a) on (1,a) and (1,b)
        // returns true and leaves (1,b); a repeated remove(1, a) returns false.
        return Using.removeIf(subject.boundInclusive(key, key),
                              new Equal(value)) != 0;           // O(n)
    }

    public Store boundInclusive(final Object low, final Object high) {
        return subject.boundInclusive(low, high);
    }
    
    public Store boundGreater(final Object bound) {
        return subject.boundGreater(bound);
    }

    public Store boundLesser(final Object bound) {
        return subject.boundLesser(bound);
    }
    
    public Inserter receive() {
        return new Inserter(subject);
    }

    public void union(final Source source, final Drain drain) {
        Grouping.union(subject, source, drain);
    }

    public void intersection(final Source source, final Drain drain) {
        Grouping.intersection(subject, source, drain);
    }

    public void difference(final Source source, final Drain drain) {
        Grouping.difference(subject, source, drain);
    }

    public void symmetricDifference(final Source source, final Drain drain) {
        Grouping.symmetricDifference(subject, source, drain);
    }

    // inserter
    
    /**
     * A collection inserter.
     */
    static public final
    class Inserter extends Drain {

        private Sequence subject;

        /**
         * Constructs an {@linkplain Inserter} instance.
         * 
         * @param subject subject sequence to insert into
         */
        public Inserter(final Sequence subject) {
            this.subject = subject;
        }

        // drain operations
        
        public Class getKeyType() {
            return subject.getKeyType();
        }

        public Class getValueType() {
            return subject.getValueType();
        }

        public void insert(final Object key, final Object value) {
            // Plain insert, so a drained pair whose key is already present is added alongside the
            // existing pairs.
            subject.insert(key, value);
        }

    }

}

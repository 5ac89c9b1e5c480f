/*
 * Turns a Sequence, whose own insert allows repeated keys, into a map by routing every insertion
 * through insertUnique, both in insert and in the Inserter drain returned by receive. Queries,
 * removal and bounding go straight to the sequence. The set-style operations pass the sequence,
 * the other source and the output drain to Grouping.
 */
package com.telravik.canal.store.sequence;

import com.telravik.canal.Drain;
import com.telravik.canal.Inspector;
import com.telravik.canal.Inspector2;
import com.telravik.canal.Sort;
import com.telravik.canal.Source;
import com.telravik.canal.Store;
import com.telravik.canal.algorithms.Grouping;

import java.io.Serializable;

/**
 * A sorted map.
 */
public final
class SortedMap extends Store implements Sort, Serializable {
    static final long serialVersionUID = 4966793006664501880L;
    
    /**
     * Shared with every Inserter that receive creates, so pairs fed into such a drain land in this
     * map.
     */
    private Sequence subject;

    /**
     * Constructs a {@linkplain SortedMap} instance.
     * 
     * @param subject    subject sequence
     */
    public SortedMap(final Sequence subject) {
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

    public boolean insert(final Object key, final Object value) {
        // Returns false when the key is already paired, as insertUnique reports. For example,
        // insert(1, "a") on an empty map returns true, and a following insert(1, "b") returns
        // false.
        return subject.insertUnique(key, value);
    }
    
    public Object remove(final Object key) {
        return subject.remove(key);
    }

    public Store boundInclusive(final Object low, final Object high) {
        // Returns the sequence's own bounded store, not a read-only one; FinalSortedMap is what
        // wraps it in SourceOnly.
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
        // Grouping is given the sequence itself rather than this map, and the results are written
        // into drain.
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

        /**
         * The same sequence the owning map wraps, not a copy, so inserts through the drain change
         * that map.
         */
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
            // The boolean from insertUnique is discarded, so a pair whose key is already present
            // is skipped without any report to the caller.
            subject.insertUnique(key, value);
        }

    }

}

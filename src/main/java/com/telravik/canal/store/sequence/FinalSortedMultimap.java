/*
 * Gives read-only access to a SortedMultimap by forwarding queries, comparisons and the four
 * set-style operations to it, and it declares no insert or remove of its own. Because it extends
 * Source rather than Store, it cannot stand in where a Store is expected. Bounded ranges come back
 * wrapped in SourceOnly rather than as the multimap's own Store views.
 */
package com.telravik.canal.store.sequence;

import com.telravik.canal.Drain;
import com.telravik.canal.Inspector;
import com.telravik.canal.Inspector2;
import com.telravik.canal.Sort;
import com.telravik.canal.Source;
import com.telravik.canal.source.SourceOnly;

import java.io.Serializable;

/**
 * A final sorted multimap wrapper.
 */
public final
class FinalSortedMultimap extends Source implements Sort, Serializable {
    static final long serialVersionUID = -5450170607988776305L;
    
    /**
     * Held by reference, so pairs that are added or removed elsewhere are visible through the
     * wrapper.
     */
    private SortedMultimap subject;

    /**
     * Constructs a {@linkplain FinalSortedMultimap} instance.
     * 
     * @param subject    subject sorted multimap
     */
    public FinalSortedMultimap(final SortedMultimap subject) {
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
    
    // sort operations
    
    public boolean inspectWith(final Source source, final Inspector2 inspector)
            throws Exception {
        return subject.inspectWith(source, inspector);
    }

    // map operations

    public Object search(final Object key) {
        // When several pairs share the key, which value comes back is decided by the subject's
        // search, not here.
        return subject.search(key);
    }
    
    public boolean contains(final Object key, final Object value) {
        // Costs a linear scan over the pairs under this key, because the multimap checks each of
        // them for an equal value.
        return subject.contains(key, value);
    }

    public Source boundInclusive(final Object low, final Object high) {
        return new SourceOnly(subject.boundInclusive(low, high));
    }

    public Source boundGreater(final Object bound) {
        return new SourceOnly(subject.boundGreater(bound));
    }

    public Source boundLesser(final Object bound) {
        return new SourceOnly(subject.boundLesser(bound));
    }

    public void union(final Source source, final Drain drain) {
        subject.union(source, drain);
    }

    public void intersection(final Source source, final Drain drain) {
        subject.intersection(source, drain);
    }

    public void difference(final Source source, final Drain drain) {
        subject.difference(source, drain);
    }

    public void symmetricDifference(final Source source, final Drain drain) {
        subject.symmetricDifference(source, drain);
    }

}

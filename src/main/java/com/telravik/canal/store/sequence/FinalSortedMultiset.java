/*
 * Gives read-only access to a SortedMultiset: membership tests, counts, inspection, comparisons
 * and union, intersection, difference and symmetric difference are forwarded to the subject. It
 * declares no insert or remove, and it extends Source rather than Store. Bounded ranges are handed
 * back inside SourceOnly instead of as the multiset's own store.
 */
package com.telravik.canal.store.sequence;

import com.telravik.canal.Drain;
import com.telravik.canal.Inspector;
import com.telravik.canal.Inspector2;
import com.telravik.canal.Sort;
import com.telravik.canal.Source;
import com.telravik.canal.algorithms.Reading;
import com.telravik.canal.source.SourceOnly;

import java.io.Serializable;

/**
 * A final sorted multiset wrapper.
 */
public final
class FinalSortedMultiset extends Source implements Sort, Serializable {
    static final long serialVersionUID = -417420365551812151L;
    
    /**
     * Held by reference; elements added to the multiset elsewhere appear through this wrapper.
     */
    private SortedMultiset subject;

    /**
     * Constructs a {@linkplain FinalSortedMultiset} instance.
     * 
     * @param subject    subject sorted multiset
     */
    public FinalSortedMultiset(final SortedMultiset subject) {
        this.subject = subject;
    }
    
    // object methods

    public int hashCode() {
        return subject.hashCode();
    }
    
    public String toString() {
        // The text comes from Reading.writeSet over the subject, so it does not depend on the
        // multiset's own toString, while hashCode still comes from the subject.
        return Reading.writeSet(subject);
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

    // set operations

    public boolean contains(final Object element) {
        // Reports membership only, as a boolean; it gives no count of how many copies are present.
        return subject.contains(element);
    }

    public Source boundInclusive(final Object low, final Object high) {
        // Each call builds a new SourceOnly around whatever store the subject returns for these
        // bounds.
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

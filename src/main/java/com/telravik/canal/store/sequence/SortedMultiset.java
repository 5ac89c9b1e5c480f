/*
 * Adapts a Sequence into a sorted multiset by storing each element as both its key and its value.
 * Store queries and Sort operations are forwarded to the wrapped sequence. Range queries wrap the
 * returned subsequence in AsSet, and set algebra goes to Grouping with the sequence and a
 * caller-supplied drain. The nested Inserter lets a Drain producer add elements to that same
 * sequence.
 */
package com.telravik.canal.store.sequence;

import com.telravik.canal.Drain;
import com.telravik.canal.Inspector;
import com.telravik.canal.Inspector2;
import com.telravik.canal.Sort;
import com.telravik.canal.Source;
import com.telravik.canal.Store;
import com.telravik.canal.algorithms.Grouping;
import com.telravik.canal.algorithms.Reading;

import java.io.Serializable;

/**
 * sorted multiset in which element are stored using each value as its own key
 */
public final class SortedMultiset extends Store implements Sort, Serializable{
	static final long serialVersionUID = -7646808870894671338L;
	
	/** subject */
	private Sequence subject;
	
	/**
	 * construct a sorted multiset
	 * @param subject     concrete sequence
	 */
	public SortedMultiset(final Sequence subject) {
		// Keeps the given sequence itself rather than a copy, so this multiset and any other
		// holder of it see the same elements.
		this.subject = subject;
	}
	
	
	// Store

	public int hashCode() { return subject.hashCode(); }
	public String toString() { return Reading.writeSet(subject); }
	public Class getKeyType() { return subject.getKeyType(); }
	public Class getValueType() { return subject.getValueType(); }
	public boolean isEmpty() { return subject.isEmpty(); }
	public int count() { return subject.count(); }
	public Object inspect(final Inspector criterion) throws Exception{
		return subject.inspect(criterion); }
	/**
	 * This takes a Source rather than an Object, and the comparison is left entirely to the
	 * sequence.
	 */
	public boolean equals(final Source that) { return subject.equals(that); }
	public int removeIf(final Inspector criterion) throws Exception {
		return subject.removeIf(criterion);
	}
	public Object pop() { return subject.pop(); }
	public void clean() { subject.clean(); }


    // Sort
    
	public boolean inspectWith(
	    final Source given, final Inspector2 criterion) throws Exception {
		return subject.inspectWith(given, criterion);
	}
	public boolean contains(final Object value) {
		// Presence is reported whenever the sequence's search gives back a non-null result.
		return null != subject.search(value);
	}
	/**
	 * The value is passed as both key and value, so the sequence orders elements by the elements
	 * themselves; the plain insert is used and nothing is returned.
	 */
	public void insert(final Object value) { subject.insert(value, value); }
	public boolean remove(final Object value) {
		// True only when the sequence's remove gives back a non-null result.
		return null != subject.remove(value);
	}
	public Store boundInclusive(
        final Object lower_bound, final Object upper_bound) {
	    // The bounded subsequence is wrapped in AsSet so callers receive a Store.
	    return new AsSet(subject.boundInclusive(lower_bound, upper_bound));
	}
	public Store boundGreater(final Object lower_bound) {
	    return new AsSet(subject.boundGreater(lower_bound));
	}
	public Store boundLesser(final Object upper_bound) {
	    return new AsSet(subject.boundLesser(upper_bound));
	}
	/**
	 * The inserter shares this multiset's sequence, so values drained into it appear here.
	 */
	public Inserter receive() { return new Inserter(subject); }
	public void union(final Source that, final Drain drain) {
		// The sequence itself is the left operand; results go to the drain, not into this
		// multiset.
		Grouping.union(subject, that, drain);
	}
	public void intersection(final Source that, final Drain drain) {
		Grouping.intersection(subject, that, drain);
	}
	public void difference(final Source that, final Drain drain) {
		Grouping.difference(subject, that, drain);
	}
	public void symmetricDifference(final Source that, final Drain drain) {
		Grouping.symmetricDifference(subject, that, drain);
	}
	
	public static final class Inserter extends Drain {
	    /** element sequence */
	    private Sequence subject;
	    
	    /**
	     * constructs a sorted multiset inserter
	     * @param subject    element sequence
	     */
	    public Inserter(final Sequence subject) {
	        this.subject = subject;
	    }
        public Class getKeyType() { return subject.getKeyType(); }
        public Class getValueType() { return subject.getValueType(); }
        public void insert(final Object key, final Object value) {
            // The key argument is ignored and the value serves as its own key, matching insert
            // above.
            subject.insert(value, value);
        }
	}
}

package com.telravik.canal.store.collection;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.Store;
import com.telravik.canal.algorithms.Using;
import com.telravik.canal.inspector.Equal;

import java.io.Serializable;

/**
 * {@link Store} of entries whose keys may repeat.
 */
public final
class Multimap extends Store implements Serializable {

    /**
     * Fixed stream identifier; changing it makes previously serialized instances unreadable.
     */
    static final long serialVersionUID = -6641977219820593364L;

    /**
     * The backing collection; every method forwards to it, so this class keeps no state of its
     * own.
     */
    private Collection subject;

    /**
     * Keeps the given collection itself, not a copy, so changes made through either reference show
     * in both.
     */
    public
    Multimap(final Collection subject) {
        this.subject = subject;
    }

    @Override public
    int hashCode() { return subject.hashCode(); }

    /**
     * Unlike Multiset and Set, which write braces through Reading.writeSet, this keeps the
     * collection's own text form.
     */
    @Override public
    String toString() { return subject.toString(); }


    @Override public
    Class getKeyType() { return subject.getKeyType(); }

    @Override public
    Class getValueType() { return subject.getValueType(); }

    @Override public
    boolean isEmpty() { return subject.isEmpty(); }

    @Override public
    int count() { return subject.count(); }

    @Override public
    Object inspect(final Inspector v) throws Exception {
        return subject.inspect(v);
    }

    @Override public
    boolean equals(final Source source) {
        return subject.equals(source);
    }


    @Override public
    int removeIf(final Inspector v) throws Exception {
        // Checked failures from the predicate pass through; Using.removeIf wraps them for callers
        // that declare none.
        return subject.removeIf(v);
    }


    @Override public
    Object pop() { return subject.pop(); }

    @Override public
    void clean() { subject.clean(); }


    /** Searches for an entry. */
    public
    Object search(final Object key) { return subject.search(key); }

    /**
     * Searches for an entry.
     *
     * @param K the key of the entry
     * @param V the value of the entry
     * @return <var>true</var> if the matching entry is in the multimap
     */
    public
    boolean contains(final Object K, final Object V) {
        // Scans every value under the key for an equal one.
        return Using.inspect(subject.bound(K), new Equal(V)) != null;
    }

    /** Searches for a subset. */
    public
    Store bound(final Object key) { return subject.bound(key); }

}

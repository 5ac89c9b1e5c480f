/*
 * Wraps a Collection and forwards each Store operation to it unchanged, so counts, inspection,
 * removal and equality all come from the wrapped collection. Three members add behavior: the text
 * form lists values in set braces, contains reports whether a search finds a non-null entry, and
 * bound wraps the matching subset in an AsSet.
 */
package com.telravik.canal.store.collection;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.Store;
import com.telravik.canal.algorithms.Reading;

import java.io.Serializable;

/**
 * {@link Store} of elements that may repeat.
 */
public final
class Multiset extends Store implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible class changes.
     */
    static final long serialVersionUID = 8190364482215738155L;

    /**
     * Not checked for null, so a null argument fails on the first forwarded call.
     */
    private Collection subject;

    public
    Multiset(final Collection subject) {
        this.subject = subject;
    }

    @Override public
    int hashCode() { return subject.hashCode(); }

    /**
     * writeSet drops keys and writes each value, in inspection order, between braces.
     */
    @Override public
    String toString() { return Reading.writeSet(subject); }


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
        return subject.removeIf(v);
    }


    @Override public
    Object pop() { return subject.pop(); }

    @Override public
    void clean() { subject.clean(); }


    /** Searches for an element. */
    public
    boolean contains(final Object key) { return null != subject.search(key); }

    /** Searches for a subset. */
    public
    Store bound(final Object key) { return new AsSet(subject.bound(key)); }

}

/*
 * Exposes a Multiset only through read methods. Source queries, inspection, equality, membership
 * and subset lookup all delegate to the wrapped multiset. The multiset is held by reference, so
 * changes made to it elsewhere still show through.
 */
package com.telravik.canal.store.collection;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.source.SourceOnly;

import java.io.Serializable;

/**
 * Frozen {@link Multiset}.
 */
public final
class FinalMultiset extends Source implements Serializable {

    static final long serialVersionUID = 4918188753319687889L;

    private Multiset subject;

    public
    FinalMultiset(final Multiset subject) {
        this.subject = subject;
    }

    @Override public
    int hashCode() { return subject.hashCode(); }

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


    /** Searches for an element. */
    public
    boolean contains(final Object key) { return subject.contains(key); }

    /** Searches for a subset. */
    public
    Source bound(final Object key) {
        // Wraps the subset in SourceOnly so the caller receives only Source methods, not the
        // richer type that bound returns.
        return new SourceOnly(subject.bound(key));
    }

}

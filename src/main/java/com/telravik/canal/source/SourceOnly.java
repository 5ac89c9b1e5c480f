/*
 * Wraps a Source and forwards every call unchanged, so the holder gets only the Source methods
 * even when the wrapped object is of a richer type. FinalMultiset uses it to hand out bound
 * subsets.
 */
package com.telravik.canal.source;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;

import java.io.Serializable;

/**
 * Source wrapper.
 */
public final
class SourceOnly extends Source implements Serializable {

    static final long serialVersionUID = 5803809578132625913L;

    /**
     * Held by reference, so changes made to it elsewhere appear through this wrapper.
     */
    private Source subject;

    public
    SourceOnly(final Source subject) {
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

}

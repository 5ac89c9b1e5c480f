/*
 * Wraps a Store and forwards every call to it except toString, which renders the store through
 * Reading.writeSet instead of the store's own text. The class and its constructor are
 * package-private, so only code in this package can create the wrapper.
 */
package com.telravik.canal.store.collection;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.Store;
import com.telravik.canal.algorithms.Reading;

import java.io.Serializable;

/**
 * Wraps a {@link Store} so that it is written out as a set.
 */
final
class AsSet extends Store implements Serializable {

    static final long serialVersionUID = -7149828343467421642L;

    private Store subject;

    AsSet(final Store subject) {
        this.subject = subject;
    }

    @Override public
    int hashCode() { return subject.hashCode(); }

    /**
     * The only method that is not plain delegation; hashCode and equals still come from the
     * subject, so only the text form changes.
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

}

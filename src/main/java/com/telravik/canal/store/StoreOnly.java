/*
 * Wraps a Store and forwards every Store call to it unchanged, with no locking or added behavior.
 * Holders of the wrapper see only the Store methods of whatever subclass sits underneath.
 */
package com.telravik.canal.store;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.Store;

import java.io.Serializable;

/**
 * {@link Store} wrapper.
 */
public final
class StoreOnly extends Store implements Serializable {

    /**
     * Held by reference, not copied, so writes made through the wrapper or directly on the store
     * are visible through both.
     */
    private Store subject;

    public
    StoreOnly(final Store subject) {
        this.subject = subject;
    }

    /**
     * Hash and text come from the subject, so the wrapper adds nothing of its own to identity or
     * output.
     */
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


    @Override public
    int removeIf(final Inspector v) throws Exception {
        return subject.removeIf(v);
    }


    @Override public
    Object pop() { return subject.pop(); }

    @Override public
    void clean() { subject.clean(); }

}

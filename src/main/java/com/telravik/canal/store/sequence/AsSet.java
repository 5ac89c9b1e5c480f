/*
 * Wraps a store so that it prints as a set: toString formats the subject through Reading.writeSet,
 * and every other call, including removeIf, pop and clean, goes straight to the subject.
 * inspectWith casts the subject to Sort, so the wrapped store must implement Sort or that call
 * throws ClassCastException.
 */
package com.telravik.canal.store.sequence;

import com.telravik.canal.Inspector;
import com.telravik.canal.Inspector2;
import com.telravik.canal.Sort;
import com.telravik.canal.Source;
import com.telravik.canal.Store;
import com.telravik.canal.algorithms.Reading;

import java.io.Serializable;

/**
 * A sorted store view that prints its subject as a set.
 */
final class AsSet extends Store implements Sort, Serializable {
    static final long serialVersionUID = -4331037323305034557L;
    
    /**
     * Assigned once, in the constructor; every method reads it and hands the call on.
     */
    private Store subject;

    /**
     * Constructs an {@linkplain AsSet} instance.
     * 
     * @param subject   subject store
     */
    AsSet(final Store subject) {
        this.subject = subject;
    }

    // object methods

    public int hashCode() {
        return subject.hashCode();
    }
    
    public String toString() {
        // Only the text form differs from the subject; hashCode and equals(Source) still answer
        // exactly as the subject does.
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
        return ((Sort)subject).inspectWith(source, inspector);
    }

}

/*
 * Serializes access to a sorted store by running each Store and Sort call on the subject inside a
 * synchronized block on a lock object. AtomicSequence builds these for its bound views and passes
 * its own lock, so a view and its parent exclude each other; the one-argument constructor locks on
 * the subject itself. It exposes only the operations of Store and Sort, with no insert, search or
 * bounding.
 */
package com.telravik.canal.store.sequence;

import com.telravik.canal.Inspector;
import com.telravik.canal.Inspector2;
import com.telravik.canal.Sort;
import com.telravik.canal.Source;
import com.telravik.canal.Store;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * An atomic sorted store composite.
 */
public final
class AtomicSortedStore extends Store implements Sort, Serializable {
    static final long serialVersionUID = 3488227708675910539L;
    
    /**
     * When built by AtomicSequence, this is that sequence's lock; the one-argument constructor
     * makes it the subject.
     */
    private Object lock;
    private Store subject;

    /**
     * Constructs an {@linkplain AtomicSortedStore} instance.
     * 
     * @param lock      lock to synchronize on
     * @param subject   subject store
     */
    public AtomicSortedStore(final Object lock, final Store subject) {
        this.lock = lock;
        this.subject = subject;
    }

    /**
     * Constructs an {@linkplain AtomicSortedStore} instance.
     * 
     * @param subject   subject store
     */
    public AtomicSortedStore(final Store subject) {
        this(subject, subject);
    }

    // object methods

    public int hashCode() {
        synchronized (lock) {
            return subject.hashCode();
        }
    }
    
    public String toString() {
        synchronized (lock) {
            return subject.toString();
        }
    }

    // store operations
    
    public Class getKeyType() {
        synchronized (lock) {
            return subject.getKeyType();
        }
    }

    public Class getValueType() {
        synchronized (lock) {
            return subject.getValueType();
        }
    }

    public boolean isEmpty() {
        synchronized (lock) {
            return subject.isEmpty();
        }
    }

    public int count() {
        synchronized (lock) {
            return subject.count();
        }
    }

    public Object inspect(final Inspector inspector) throws Exception {
        synchronized (lock) {
            return subject.inspect(inspector);
        }
    }

    public boolean equals(final Source source) {
        synchronized (lock) {
            return subject.equals(source);
        }
    }

    public int removeIf(final Inspector inspector) throws Exception {
        synchronized (lock) {
            return subject.removeIf(inspector);
        }
    }

    public Object pop() {
        synchronized (lock) {
            return subject.pop();
        }
    }

    public void clean() {
        synchronized (lock) {
            subject.clean();
        }
    }

    // sort operations
    
    public boolean inspectWith(final Source source, final Inspector2 inspector)
            throws Exception {
        synchronized (lock) {
            // The subject is typed as Store, so it is cast to Sort here; a subject that does not
            // implement Sort throws ClassCastException inside the block, and the lock is released
            // as the exception leaves it.
            return ((Sort)subject).inspectWith(source, inspector);
        }
    }

    // serialization
    
    private void writeObject(final ObjectOutputStream out)
            throws IOException {
        synchronized (lock) {
            // Holding the lock while writing keeps the subject from changing mid-serialization. A
            // lock that is not serializable is written as the subject.
            final ObjectOutputStream.PutField fields = out.putFields();
            // When a view shares a lock that is not serializable, the copy locks on its own
            // subject instead, so after deserialization the view no longer excludes its parent.
            fields.put("lock", lock instanceof Serializable ? lock : subject);
            fields.put("subject", subject);
            out.writeFields();
        }
    }
    
}

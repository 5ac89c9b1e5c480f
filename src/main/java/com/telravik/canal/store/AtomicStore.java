/*
 * Guards a Store with a monitor: every method enters synchronized(lock) and then delegates to the
 * wrapped store, so calls through wrappers sharing one lock never overlap. The one-argument
 * constructor uses the store itself as the lock. The two-argument form lets several wrappers share
 * one monitor, as AtomicCollection.bound does. Custom serialization writes both fields while
 * holding that same lock.
 */
package com.telravik.canal.store;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.Store;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Thread-safe {@link Store} wrapper.
 */
public final
class AtomicStore extends Store implements Serializable {

    static final long serialVersionUID = -4054178487386047085L;

    /**
     * Monitor object; code that synchronizes on it directly also excludes every method of this
     * wrapper.
     */
    private Object lock;
    private Store subject;

    public
    AtomicStore(final Object lock, final Store subject) {
        this.lock = lock;
        this.subject = subject;
    }

    public
    AtomicStore(final Store subject) {
        // The subject doubles as the lock, so code that synchronizes on the subject is excluded
        // from these methods too.
        this(subject, subject);
    }


    @Override public
    int hashCode() { synchronized (lock) { return subject.hashCode(); } }

    @Override public
    String toString() { synchronized (lock) { return subject.toString(); } }


    @Override public
    Class getKeyType() { synchronized (lock) { return subject.getKeyType(); } }

    @Override public
    Class getValueType() {
        synchronized (lock) { return subject.getValueType(); }
    }

    @Override public
    boolean isEmpty() { synchronized (lock) { return subject.isEmpty(); } }

    @Override public
    int count() { synchronized (lock) { return subject.count(); } }

    @Override public
    Object inspect(final Inspector v) throws Exception {
        // The inspector runs while the lock is held, so it must not wait on another thread that
        // needs this lock, or both block.
        synchronized (lock) { return subject.inspect(v); }
    }

    @Override public
    boolean equals(final Source source) {
        synchronized (lock) { return subject.equals(source); }
    }


    @Override public
    int removeIf(final Inspector v) throws Exception {
        synchronized (lock) { return subject.removeIf(v); }
    }


    @Override public
    Object pop() { synchronized (lock) { return subject.pop(); } }

    @Override public
    void clean() { synchronized (lock) { subject.clean(); } }


    /**
     * Serialization holds the lock so the subject is not changed while its fields are written.
     * A lock that is not serializable is written as the subject.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        synchronized (lock) {
            final ObjectOutputStream.PutField fields = out.putFields();
            // put accepts only names of this class's serializable fields, so renaming lock or
            // subject requires changing these strings too.
            fields.put("lock", lock instanceof Serializable ? lock : subject);
            fields.put("subject", subject);
            out.writeFields();
        }
    }

}

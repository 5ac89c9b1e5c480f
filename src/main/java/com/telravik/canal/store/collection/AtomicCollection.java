/*
 * Guards a Collection with one monitor: each read, write and lookup enters synchronized(lock)
 * before delegating, so threads using this wrapper reach the collection one call at a time. By
 * default the collection is its own lock, while a supplied lock can be shared with other wrappers.
 * Substores from bound are wrapped in an AtomicStore on the same lock, so work through them also
 * excludes work on this collection. Serialization writes the fields while holding the lock.
 */
package com.telravik.canal.store.collection;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.Store;
import com.telravik.canal.store.AtomicStore;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Thread-safe {@link Collection} wrapper.
 */
public final
class AtomicCollection extends Collection implements Serializable {

    static final long serialVersionUID = -121690003318510654L;

    /**
     * Shared with every AtomicStore returned by bound, so all of them and this wrapper exclude one
     * another.
     */
    private Object lock;
    private Collection subject;

    public
    AtomicCollection(final Object lock, final Collection subject) {
        this.lock = lock;
        this.subject = subject;
    }

    public
    AtomicCollection(final Collection subject) {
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
        // The inspector runs with the lock held; it must not wait on another thread that needs
        // this lock.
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


    @Override public
    void prepare(final int limit) {
        synchronized (lock) { subject.prepare(limit); }
    }

    @Override public
    void insert(final Object K, final Object V) {
        // Each call is locked on its own, so a search followed by an insert can have another
        // thread act in between unless the caller synchronizes on the same lock around both.
        synchronized (lock) { subject.insert(K, V); }
    }

    @Override public
    boolean insertUnique(final Object K, final Object V) {
        synchronized (lock) { return subject.insertUnique(K, V); }
    }


    @Override public
    Object search(final Object key) {
        synchronized (lock) { return subject.search(key); }
    }

    @Override public
    Object remove(final Object I) {
        synchronized (lock) { return subject.remove(I); }
    }


    @Override public
    Store bound(final Object key) {
        // The substore is created under the lock and then guarded by this same lock, so a remove
        // through the substore and an insert on this collection from another thread cannot
        // interleave.
        synchronized (lock) { return new AtomicStore(this.lock,
                                                     subject.bound(key)); }
    }


    /**
     * Serialization holds the lock so the subject is not changed while its fields are written.
     * A lock that is not serializable is written as the subject.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        synchronized (lock) {
            final ObjectOutputStream.PutField fields = out.putFields();
            fields.put("lock", lock instanceof Serializable ? lock : subject);
            fields.put("subject", subject);
            out.writeFields();
        }
    }

}

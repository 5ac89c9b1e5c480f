/*
 * Makes a sequence usable from several threads by running each call on the subject inside a
 * synchronized block on one lock object. The one-argument constructor uses the subject itself as
 * the lock. Bound views are wrapped in AtomicSortedStore with the same lock, so a view and its
 * parent sequence exclude each other. Serialization writes the fields while holding that lock, and
 * substitutes the subject when the lock is not serializable.
 */
package com.telravik.canal.store.sequence;

import com.telravik.canal.Inspector;
import com.telravik.canal.Inspector2;
import com.telravik.canal.Source;
import com.telravik.canal.Store;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * An atomic sequence composite.
 */
public final
class AtomicSequence extends Sequence implements Serializable {
    static final long serialVersionUID = 2134756701463816770L;
    
    /**
     * Monitor held around each delegated call; the bound views this object creates are built with
     * this same object, so they share the locking.
     */
    private Object lock;
    /**
     * Outside the constructor, read only while lock is held.
     */
    private Sequence subject;

    /**
     * Constructs an {@linkplain AtomicSequence} instance.
     * 
     * @param lock      lock to synchronize on
     * @param subject   subject sequence
     */
    public AtomicSequence(final Object lock, final Sequence subject) {
        this.lock = lock;
        this.subject = subject;
    }

    /**
     * Constructs an {@linkplain AtomicSequence} instance.
     * 
     * @param subject   subject sequence
     */
    public AtomicSequence(final Sequence subject) {
        // The subject serves as its own monitor, so other code that synchronizes on the same
        // sequence object also excludes calls made here.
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

    /**
     * The inspector runs while the lock is held, so a slow or blocking inspector stalls every
     * other caller on this lock.
     */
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
            return subject.inspectWith(source, inspector);
        }
    }

    // sequence operations
    
    public void insert(final Object key, final Object value) {
        // Mutations take the same lock as reads, so a count or inspect never observes an insert
        // that is only partly done.
        synchronized (lock) {
            subject.insert(key, value);
        }
    }

    public boolean insertUnique(final Object key, final Object value) {
        synchronized (lock) {
            return subject.insertUnique(key, value);
        }
    }

    public Object search(final Object key) {
        synchronized (lock) {
            return subject.search(key);
        }
    }

    public Object remove(final Object key) {
        synchronized (lock) {
            return subject.remove(key);
        }
    }

    public Store boundInclusive(final Object low, final Object high) {
        synchronized (lock) {
            // The view is created under the lock and is given the same lock, so calls through the
            // view and through this sequence never overlap; the view is only a sorted store, with
            // no insert, search or further bounding.
            return new AtomicSortedStore(lock, subject.boundInclusive(low,high));
        }
    }

    public Store boundGreater(final Object bound) {
        synchronized (lock) {
            return new AtomicSortedStore(lock, subject.boundGreater(bound));
        }
    }

    public Store boundLesser(final Object bound) {
        synchronized (lock) {
            return new AtomicSortedStore(lock, subject.boundLesser(bound));
        }
    }

    // serialization
    
    private void writeObject(final ObjectOutputStream out)
            throws IOException {
        // Holding the lock while writing keeps the subject from changing mid-serialization; a
        // serializable lock is written too, so the copy keeps sharing it with its views, and any
        // other lock is written as the subject, which the copy then synchronizes on.
        synchronized (lock) {
            final ObjectOutputStream.PutField fields = out.putFields();
            fields.put("lock", lock instanceof Serializable ? lock : subject);
            fields.put("subject", subject);
            out.writeFields();
        }
    }
    
}

package com.telravik.canal.store.collection;

import com.telravik.canal.Drain;
import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.Store;
import com.telravik.canal.algorithms.Reading;
import com.telravik.canal.algorithms.Using;
import com.telravik.canal.inspector.Contains;
import com.telravik.canal.inspector.InsertIf;
import com.telravik.canal.inspector.NOT;

import java.io.Serializable;

/**
 * {@link Store} of elements with unique keys.
 */
public final
class Set extends Store implements Serializable {

    /**
     * Fixed stream identifier; changing it makes previously serialized instances unreadable.
     */
    static final long serialVersionUID = -3624081359125497310L;

    /**
     * The backing collection; key uniqueness rests on it, since nothing here checks for
     * duplicates.
     */
    private Collection subject;

    /**
     * Wraps the given collection without copying it.
     */
    public
    Set(final Collection subject) {
        this.subject = subject;
    }

    @Override public
    int hashCode() { return subject.hashCode(); }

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


    /**
     * Inserts the intersection of this and a given set into an empty set.
     *
     * @param that  the given set
     * @param out   the destination for elements
     */
    public
    void intersection(final Set that, final Drain out) {
        // Reads the other set's private collection directly; elements of this set whose key it
        // contains go to out, in this set's inspection order.
        Using.inspect(this, new InsertIf(out, new Contains(that.subject)));
    }

    /**
     * Inserts the relative complement of a given set and this set into an
     * empty set.
     *
     * @param that  the given set
     * @param out   the destination for elements
     */
    public
    void difference(final Set that, final Drain out) {
        // Same walk with the test negated: elements of this set that the given set lacks.
        Using.inspect(this, new InsertIf(out, new NOT(new Contains(that.subject))));
    }

}

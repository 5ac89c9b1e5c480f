package com.telravik.canal.store.collection;

import com.telravik.canal.Drain;
import com.telravik.canal.Inspector;
import com.telravik.canal.Source;

import java.io.Serializable;

/**
 * Frozen {@link Set}.
 */
public final
class FinalSet extends Source implements Serializable {

    /**
     * Fixed stream identifier; changing it makes previously serialized instances unreadable.
     */
    static final long serialVersionUID = 6580907166108267166L;

    /**
     * Only read operations are exposed, but the set is held, not copied.
     */
    private Set subject;

    public
    FinalSet(final Set subject) {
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


    /**
     * Inserts the union of this and a given set into an empty set.
     *
     * @param that  the given set
     * @param out   the destination for elements
     */
    public
    void union(final FinalSet that, final Drain out) {
        // Union is built as all of U, then only the elements of V not in U, so nothing is inserted
        // twice.
        final Set u = this.subject;
        final Set v = that.subject;

        // The drain must accept a whole source; inserting U first keeps its element for shared
        // keys.
        out.insert(u);                  // U
        v.difference(u, out);           // + V \ U
    }

    /**
     * Inserts the intersection of this and a given set into an empty set.
     *
     * @param that  the given set
     * @param out   the destination for elements
     */
    public
    void intersection(final FinalSet that, final Drain out) {
        // Kept elements come from this set.
        subject.intersection(that.subject, out);
    }

    /**
     * Inserts the relative complement of a given set and this set into an
     * empty set.
     *
     * @param that  the given set
     * @param out   the destination for elements
     */
    public
    void difference(final FinalSet that, final Drain out) {
        // Yields elements of this set absent from the given one; the reverse is not included.
        subject.difference(that.subject, out);
    }

    /**
     * Inserts the symmetric difference of this and a given set into an empty
     * set.
     *
     * @param that  the given set
     * @param out   the destination for elements
     */
    public
    void symmetricDifference(final FinalSet that, final Drain out) {
        // The two differences are disjoint, so both can feed one drain without conflict.
        final Set u = this.subject;
        final Set v = that.subject;

        u.difference(v, out);           // U \ V
        v.difference(u, out);           // + V \ U
    }

}

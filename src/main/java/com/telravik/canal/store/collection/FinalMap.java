package com.telravik.canal.store.collection;

import com.telravik.canal.Drain;
import com.telravik.canal.Inspector;
import com.telravik.canal.Source;

import java.io.Serializable;

/**
 * Frozen {@link Map}.
 */
public final
class FinalMap extends Source implements Serializable {

    /**
     * Fixed stream identifier; changing it makes previously serialized instances unreadable.
     */
    static final long serialVersionUID = -5999063493412565010L;

    /**
     * Only read operations are exposed, but the map is held, not copied, so changes made through
     * other references still show.
     */
    private Map subject;

    public
    FinalMap(final Map subject) {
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


    /** Searches for an entry. */
    public
    Object search(final Object key) { return subject.search(key); }


    /**
     * Inserts the union of this and a given map into an empty map.
     *
     * @param that  the given map
     * @param out   the destination for entries
     */
    public
    void union(final FinalMap that, final Drain out) {
        // Union is built as all of U, then only the entries of V whose keys are not in U, so no
        // key is inserted twice.
        final Map u = this.subject;
        final Map v = that.subject;

        // Inserting U first means that for a shared key the value from this map is the one kept.
        out.insert(u);                  // U
        v.difference(u, out);           // + V \ U
    }

    /**
     * Inserts the intersection of this and a given map into an empty map.
     *
     * @param that  the given map
     * @param out   the destination for entries
     */
    public
    void intersection(final FinalMap that, final Drain out) {
        // Kept entries come from this map, so shared keys carry this map's values.
        subject.intersection(that.subject, out);
    }

    /**
     * Inserts the relative complement of a given map and this map into an
     * empty map.
     *
     * @param that  the given map
     * @param out   the destination for entries
     */
    public
    void difference(final FinalMap that, final Drain out) {
        // Yields entries of this map whose keys are absent from the given one; the reverse is not
        // included.
        subject.difference(that.subject, out);
    }

    /**
     * Inserts the symmetric difference of this and a given map into an empty
     * map.
     *
     * @param that  the given map
     * @param out   the destination for entries
     */
    public
    void symmetricDifference(final FinalMap that, final Drain out) {
        // The two differences share no keys, so both can feed one drain without conflict.
        final Map u = this.subject;
        final Map v = that.subject;

        u.difference(v, out);           // U \ V
        v.difference(u, out);           // + V \ U
    }

}

package com.telravik.canal.store.collection;

import com.telravik.canal.Drain;
import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.Store;
import com.telravik.canal.algorithms.Using;
import com.telravik.canal.inspector.Contains;
import com.telravik.canal.inspector.Insert;
import com.telravik.canal.inspector.InsertIf;
import com.telravik.canal.inspector.NOT;
import com.telravik.h2o.UnexpectedException;

import java.io.Serializable;

/**
 * {@link Store} that enforces key uniqueness.
 */
public final
class Map extends Store implements Serializable {

    /**
     * Fixed stream identifier; changing it makes previously serialized instances unreadable.
     */
    static final long serialVersionUID = -7571584543210667145L;

    /**
     * All inserts go through insertUnique, which keeps at most one entry per key.
     */
    private Collection subject;

    public
    Map(final Collection subject) {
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


    @Override public
    int removeIf(final Inspector v) throws Exception {
        return subject.removeIf(v);
    }


    @Override public
    Object pop() { return subject.pop(); }

    @Override public
    void clean() { subject.clean(); }


    /** Searches for an entry. */
    public
    Object search(final Object key) { return subject.search(key); }

    /**
     * Inserts an entry.
     *
     * @param K the key
     * @param V the value
     * @return  <var>true</var> if the entry is inserted or <var>false</var> if
     *          the key is already in use
     */
    public
    boolean insert(final Object K, final Object V) {
        // A duplicate key leaves the existing entry unchanged and returns false.
        return subject.insertUnique(K, V);
    }


    /** Removes an entry. */
    public
    Object remove(final Object I) { return subject.remove(I); }


    /** Returns a drain to fill this map with entries. */
    public
    Inserter receive() { return new Inserter(this.subject); }


    /**
     * Inserts the union of this and a given map into an empty map.
     *
     * @param that  the given map
     * @param out   the destination for entries
     */
    public
    void union(final Map that, final Drain out) {
        // Inserting this map first means that for a shared key this map's value is kept and the
        // given map's is skipped.
        out.insert(this);
        that.difference(this, out);
    }

    /**
     * Inserts the intersection of this and a given map into an empty map.
     *
     * @param that  the given map
     * @param out   the destination for entries
     */
    public
    void intersection(final Map that, final Drain out) {
        try {
            // Walks this map, keeping only entries whose key the given map's collection contains.
            this.inspect(new InsertIf(out, new Contains(that.subject)));
        } catch (final RuntimeException e) {
            // Runtime failures pass through unchanged in type, with the stack trace reset to this
            // point.
            throw (RuntimeException)e.fillInStackTrace();
        } catch (final Exception e) {
            // Inspection may declare checked exceptions; they are wrapped so this method can stay
            // unchecked.
            throw new UnexpectedException(e);
        }
    }

    /**
     * Inserts the relative complement of a given map and this map into an
     * empty map.
     *
     * @param that  the given map
     * @param out   the destination for entries
     */
    public
    void difference(final Map that, final Drain out) {
        try {
            // Keeps only entries of this map whose key the given map lacks.
            this.inspect(new InsertIf(out,
                                      new NOT(new Contains(that.subject))));
        } catch (final RuntimeException e) {
            throw (RuntimeException)e.fillInStackTrace();
        } catch (final Exception e) {
            throw new UnexpectedException(e);
        }
    }

    /**
     * Inserts the symmetric difference of this and a given map into an empty
     * map.
     *
     * @param that  the given map
     * @param out   the destination for entries
     */
    public
    void symmetricDifference(final Map that, final Drain out) {
        // The two differences share no keys, so feeding one drain causes no duplicate key.
        this.difference(that, out);
        that.difference(this, out);
    }


    /** Drain to fill this decorated store with entries. */
    public static final class Inserter extends Drain {

        /**
         * Fills the collection directly but through insertUnique, so the map's one entry per key
         * rule still holds.
         */
        private Collection subject;

        public
        Inserter(final Collection subject) {
            this.subject = subject;
        }

        @Override public
        Class getKeyType() { return subject.getKeyType(); }

        @Override public
        Class getValueType() { return subject.getValueType(); }


        @Override public
        void insert(final Source source) {
            // The count is passed as a sizing hint before any entries arrive.
            subject.prepare(source.count());
            // Each entry goes back through this drain's own insert, so duplicate keys in the
            // source are dropped after the first.
            Using.inspect(source, new Insert(this));
        }

        @Override public
        void insert(final Object K, final Object V) {
            // The result is ignored; a key already present keeps its earlier value with no error.
            subject.insertUnique(K, V);
        }

    }

}

package com.telravik.canal.store.collection;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.source.SourceOnly;

import java.io.Serializable;

/**
 * Frozen {@link Multimap}.
 */
public final
class FinalMultimap extends Source implements Serializable {

    /**
     * Fixed stream identifier; changing it makes previously serialized instances unreadable.
     */
    static final long serialVersionUID = 6087956003656030910L;

    /**
     * Only read operations are exposed, but the multimap is held, not copied.
     */
    private Multimap subject;

    public
    FinalMultimap(final Multimap subject) {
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
     * Searches for an entry.
     *
     * @param K the key of the entry
     * @param V the value of the entry
     * @return <var>true</var> if the matching entry is in the multimap
     */
    public
    boolean contains(final Object K, final Object V) {
        // Matches on both key and value, unlike search, which matches on key alone.
        return subject.contains(K, V);
    }


    /** Searches for a subset. */
    public
    Source bound(final Object key) {
        // Wrapping in SourceOnly hides the substore's removal operations from callers of this
        // frozen view.
        return new SourceOnly(subject.bound(key));
    }

}

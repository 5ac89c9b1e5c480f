package com.telravik.canal.algorithms;

import com.telravik.canal.Inspector;
import com.telravik.canal.Inspector2;
import com.telravik.canal.Sort;
import com.telravik.canal.Source;
import com.telravik.canal.Store;
import com.telravik.h2o.UnexpectedException;

/** Runs inspections for callers that declare no checked exceptions. */
public final class Using {
    private Using() {}

    /**
     * Inspects a source.
     * @param source any source
     * @param ins the inspection function
     * @return the value from <code>source.inspect</code>
     */
    static public Object inspect(final Source source, final Inspector ins) {
        // Runtime failures pass through unchanged in type, with the stack trace reset to this
        // point; checked ones are wrapped.
        try {
            // fillInStackTrace changes and returns the same exception object, so the throw site
            // inside the inspection is lost.
            return source.inspect(ins);
        } catch (final RuntimeException e) { throw (RuntimeException)e.fillInStackTrace();
        } catch (final Exception e) { throw new UnexpectedException(e); }
    }

    /**
     * Inspects a sorted source along side another source.
     * @param sort any sorted source
     * @param other the source to walk with <code>sort</code>
     * @param ins the inspection function
     * @return the value from <code>sort.inspectWith</code>
     */
    static public boolean inspectWith(final Sort sort, final Source other, final Inspector2 ins) {
        try {
            // Same translation as inspect: unchecked failures keep their type, and checked ones
            // become UnexpectedException with the original as cause.
            return sort.inspectWith(other, ins);
        } catch (final RuntimeException e) { throw (RuntimeException)e.fillInStackTrace();
        } catch (final Exception e) { throw new UnexpectedException(e); }
    }

    /**
     * Removes the items of a store that satisfy a predicate.
     * @param store any store
     * @param ins <code>true</code> ==> remove item
     * @return the number of items removed
     */
    static public int removeIf(final Store store, final Inspector ins) {
        try {
            // Same translation again; when it throws, no removal count reaches the caller.
            return store.removeIf(ins);
        } catch (final RuntimeException e) { throw (RuntimeException)e.fillInStackTrace();
        } catch (final Exception e) { throw new UnexpectedException(e); }
    }
}

/*
 * Linear searches over Object arrays, Index instances and a Source, using equals, an Inspector
 * predicate, or a count of equal elements. Ranges are half-open, and a forward search returns the
 * end bound it was given to mean not found, so callers compare the result against that bound.
 * Backward searches return one past the matching position, or the start bound when nothing
 * matches. Overloads that take a single bound treat it as the end and start at zero. Only the
 * Index forms built on find and mismatch catch exceptions: RuntimeExceptions are rethrown with a
 * refreshed stack trace and others are wrapped in UnexpectedException.
 */
package com.telravik.canal.algorithms;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.inspector.Equal;
import com.telravik.canal.store.index.Index;
import com.telravik.h2o.UnexpectedException;

/** Finds index locations. */
public final class Finding {
    private Finding() {}
    
    /**
     * Tests whether a source contains an object.
     * @param src any source
     * @param obj  the object to find
     * @return true if <code>src</code> contains <code>obj</code>; otherwise false
     */
    static public boolean contains(final Source src, final Object obj) {
        // A hit is any non-null result from Using.inspect with an Equal inspector built from obj.
        return null != Using.inspect(src, new Equal(obj));
    }
    
    /**
     * Scans the half-open range [first, last) and returns the first index whose element equals
     * item, or last if none does. A null item throws NullPointerException unless the range is empty.
     */
    static public int find(Object[] src, int first, int last, Object item) {
        for (;first != last && !item.equals(src[first]); ++first);
        return first;
    }
    /**
     * Here first is the end bound, so the scan covers [0, first) and returns first when no element
     * matches. For example, with src {a, b, c}, find(src, 2, c) returns 2 even though c sits at
     * index 2, because that index lies outside the range.
     */
    static public int find(Object[] src, int first, Object item) {
        int index = 0;
        for (;index != first && !item.equals(src[index]); ++index);
        return index;
    }
    
    /**
     * Covers the whole array, so a return equal to src.length means item is absent; item must be
     * non-null unless src is empty.
     */
    static public int find(Object[] src, Object item) {
        int index = 0;
        for (int last = src.length;index != last && !item.equals(src[index]); ++index);
        return index;
    }
    
    /**
     * Scans [start, first) and reports a hit when the loop stops before reaching first.
     */
    static public boolean contains(Object[] src, int start, int first, Object item) {
        int index = start;
        for (;index != first && !item.equals(src[index]); ++index);
        return index != first;
    }
    /**
     * Same test over [0, first).
     */
    static public boolean contains(Object[] src, int first, Object item) {
        int index = 0;
        for (;index != first && !item.equals(src[index]); ++index);
        return index != first;
    }
    /**
     * An empty array gives false without calling equals, so a null item is tolerated only in that
     * case.
     */
    static public boolean contains(Object[] src, Object item) {
        int index = 0;
        int last = src.length;
        for (;index != last && !item.equals(src[index]); ++index);
        return index != last;
    }

    /**
     * Unlike find, the identity test runs before equals, but item must still be non-null unless the
     * range is empty, because equals is called on item whenever the identity test fails.
     */
    static public int count(Object[] src, int first, int last, Object item) {
        int count = 0;
        for (;first != last; ++first) {
            Object obj = src[first];
            if (item == obj || item.equals(obj)) {
                ++count;
            }
        }
        return count;
    }
    /**
     * Counts over [0, first); for example count(src, 2, x) looks only at src[0] and src[1].
     */
    static public int count(Object[] src, int first, Object item) {
        return count(src, 0, first, item);
    }
    static public int count(Object[] src, Object item) {
        return count(src, 0, src.length, item);
    }

    /**
     * Walks from first - 1 down to start and returns one past the match, so the matching element
     * is at result - 1, and start means no match. With src {a, b, a}, start 0, first 3 and item a,
     * the first test hits src[2] and the result is 3.
     */
    static public int findBackwards(Object[] src, int start, int first, Object item) {
        for (;first != start && !item.equals(src[first - 1]); --first);
        return first;
    }
    /**
     * Backward search over [0, last), where 0 means no match.
     */
    static public int findBackwards(Object[] src, int last, Object item) {
        int index = last;
        for (;index != 0 && !item.equals(src[index - 1]); --index);
        return index;
    }
    
    static public int findBackwards(Object[] src, Object item) {
        int index = src.length;
        for (;index != 0 && !item.equals(src[index - 1]); --index);
        return index;
    }

    /**
     * Returns the first index in [first, last) whose element does not equal item, or last if every
     * element does. The null-and-null clause is never reached, because a null item already passes
     * the identity test when obj is null and otherwise throws in equals.
     */
    static public int mismatch(Object[] src, int first, int last, Object item) {
        for (;first != last; ++first) {
            Object obj = src[first];
            if (!(item == obj || item.equals(obj) || item == null && obj == null)) {
                break;
            }
        }
        return first;
    }
    /**
     * Same rule as the ranged mismatch, applied to [0, first).
     */
    static public int mismatch(Object[] src, int first, Object item) {
        int index = 0;
        for (;index != first; ++ index) {
            Object obj = src[index];
            if (!(item == obj || item.equals(obj) || item == null && obj == null)) {
                break;
            }
        }
        return index;
    }
    static public int mismatch(Object[] src, Object item) {
        int index = 0;
        for (int last = src.length;index != last; ++index) {
            Object obj = src[index];
            if (!(item == obj || item.equals(obj) || item == null && obj == null)) {
                break;
            }
        }
        return index;
    }

    /**
     * Returns one past the last element in [start, first) that differs from item, or start when
     * every element matches. With src {x, y, y} and item y, the loop passes indexes 2 and 1, stops
     * at src[0] and returns 1.
     */
    static public int mismatchBackwards(Object[] src, int start, int first, Object item) {
        int last = first;
        for (;last != start; --last) {
            Object obj = src[last - 1];
            if (!(item == obj || item.equals(obj) || item == null && obj == null)) {
                break;
            }
        }
        return last;
    }
    
    static public int mismatchBackwards(Object[] src, int first, Object item) {
        int index = first;
        for (;index != 0; --index) {
            Object obj = src[index - 1];
            if (!(item == obj || item.equals(obj) || item == null && obj == null)) {
                break;
            }
        }
        return index;
    }    
    static public int mismatchBackwards(Object[] src, Object item) {
        int index = src.length;
        for (;index != 0; --index) {
            Object obj = src[index - 1];
            if (!(item == obj || item.equals(obj) || item == null && obj == null)) {
                break;
            }
        }
        return index;
    }

    
    /**
     * The inspector receives each element as both key and data. The result is the first index
     * where it returns true, or last if none, and any exception from evaluate propagates
     * unchanged.
     */
    static public int findIf(Object[] src, int first, int last, Inspector ins) throws Exception {
        for (;first != last && !ins.evaluate(src[first], src[first]); ++first);
        return first;
    }
    /**
     * The range is [0, first).
     */
    static public int findIf(Object[] src, int first, Inspector ins) throws Exception {
        int index = 0;
        for (;index != first && !ins.evaluate(src[index], src[index]); ++index);
        return index;
    }
    static public int findIf(Object[] src, Inspector ins) throws Exception {
        int index = 0;
        for (int last = src.length;index != last && !ins.evaluate(src[index], src[index]); ++index);
        return index;
    }

    /**
     * True when the predicate holds for some element of [start, first).
     */
    static public boolean containsIf(Object[] src, int start, int first, Inspector ins) throws Exception {
        int index = start;
        for (;index != first && !ins.evaluate(src[index], src[index]); ++index);
        return index != first;
    }
    static public boolean containsIf(Object[] src, int first, Inspector ins) throws Exception {
        int index = 0;
        for (;index != first && !ins.evaluate(src[index], src[index]); ++index);
        return index != first;
    }
    static public boolean containsIf(Object[] src, Inspector ins) throws Exception {
        int index = 0;
        int last = src.length;
        for (;index != last && !ins.evaluate(src[index], src[index]); ++index);
        return index != last;
    }
    
    /**
     * As with findBackwards, the result is one past the matching index, and start means no match.
     */
    static public int findIfBackwards(Object[] src, int start, int last, Inspector ins) throws Exception {
        for (;last != start && !ins.evaluate(src[last - 1], src[last - 1]); --last);
        return last;
    }
    static public int findIfBackwards(Object[] src, int last, Inspector ins) throws Exception {
        int index = last;
        for (;index != 0 && !ins.evaluate(src[index - 1], src[index - 1]); --index);
        return index;
    }
    static public int findIfBackwards(Object[] src, Inspector ins) throws Exception {
        int index = src.length;
        for (;index != 0 && !ins.evaluate(src[index - 1], src[index - 1]); --index);
        return index;
    }
    
    /**
     * key and data are parallel arrays: the inspector sees key[i] together with data[i], so data
     * must cover every index in [first, last).
     */
    static public int findIf(Object[] key, Object[] data, int first, int last, Inspector ins) throws Exception {
        for (;first != last && !ins.evaluate(key[first], data[first]); ++first);
        return first;
    }
    static public int findIf(Object[] key, Object[] data, int first, Inspector ins) throws Exception {
        int index = 0;
        for (;index != first && !ins.evaluate(key[index], data[index]); ++index);
        return index;
    }
    /**
     * The bound comes from key.length, so data needs at least as many elements as key, or the scan
     * can run past its end.
     */
    static public int findIf(Object[] key, Object[] data, Inspector ins) throws Exception {
        int index = 0;
        for (int last = key.length;index != last && !ins.evaluate(key[index], data[index]); ++index);
        return index;
    }

    /**
     * Returns one past the last matching pair in [start, last), or start when none matches.
     */
    static public int findIfBackwards(Object[] key, Object[] data, int start, int last, Inspector ins) throws Exception {
        for (;last != start && !ins.evaluate(key[last - 1], data[last - 1]); --last);
        return last;
    }
    static public int findIfBackwards(Object[] key, Object[] data, int last, Inspector ins) throws Exception {
        int index = last;
        for (;index != 0 && !ins.evaluate(key[index - 1], data[index - 1]); --index);
        return index;
    }
    static public int findIfBackwards(Object[] key, Object[] data, Inspector ins) throws Exception {
        int index = key.length;
        for (;index != 0 && !ins.evaluate(key[index - 1], data[index - 1]); --index);
        return index;
    }

    // Index based accessors
    
    static public int find(Index src, int first, int last, Object item) {
        // Each element is fetched with src.get. A RuntimeException is rethrown after
        // fillInStackTrace resets its trace to this point, and any other exception is wrapped in
        // UnexpectedException.
        try {
            for (;first != last && !item.equals(src.get(first)); ++first);
        } catch (RuntimeException e) { throw (RuntimeException)e.fillInStackTrace();
        } catch (Exception e) { throw new UnexpectedException(e); }
        return first;
    }
    static public int find(Index src, Object item) {
        // Searches the whole index; the range end is src.count(), which is also the not-found
        // result.
        return find(src, 0, src.count(), item);
    }
    /**
     * true when item occurs in [start, first) of the index.
     */
    static public boolean contains(Index src, int start, int first, Object item) {
        return find(src, start, first, item) != first;
    }
    static public boolean contains(Index src, Object item) {
        // Reads count once so the same value serves both as the bound and as the not-found marker.
        int last = src.count();
        return find(src, 0, last, item) != last;
    }

    /**
     * Stops at the first element that item does not equal. Unlike the array forms, there is no
     * identity shortcut here, so a null item always throws unless the range is empty.
     */
    static public int mismatch(Index src, int first, int last, Object item) {
        try {
            for (;first != last && item.equals(src.get(first)); ++first);
        } catch (RuntimeException e) { throw (RuntimeException)e.fillInStackTrace();
        } catch (Exception e) { throw new UnexpectedException(e); }
        return first;
    }
    static public int mismatch(Index src, Object item) {
        return mismatch(src, 0, src.count(), item);
    }
    
    static public int findIf(Index src, int first, int last, Inspector ins) throws Exception {
        // Each key is fetched once and passed as both arguments; unlike find, exceptions from get
        // or evaluate are not caught here.
        for (;first != last; ++first) {
            Object key = src.get(first);
            if (ins.evaluate(key, key)) break;
        }
        return first;
    }
    static public int findIf(Index src, Inspector ins) throws Exception {
        return findIf(src, 0, src.count(), ins);
    }
    static public boolean containsIf(Index src, int start, int first, Inspector ins) throws Exception {
        return findIf(src, start, first, ins) != first;
    }
    static public boolean containsIf(Index src, Inspector ins) throws Exception {
        int last = src.count();
        return findIf(src, 0, last, ins) != last;
    }

    static public int findIf(Index key, Index data, int first, int last, Inspector ins) throws Exception {
        // key and data are read at the same position, so both indexes must have entries for all of
        // [first, last).
        for (;first != last && !ins.evaluate(key.get(first), data.get(first)); ++first);
        return first;
    }
    static public int findIf(Index key, Index data, Inspector ins) throws Exception {
        int index = 0;
        // The end bound is key.count(); data is not checked against it.
        for (int last = key.count();index != last && !ins.evaluate(key.get(index), data.get(index)); ++index);
        return index;
    }
}

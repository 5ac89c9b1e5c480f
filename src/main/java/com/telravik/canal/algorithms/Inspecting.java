/*
 * Linear searches over parallel key and data arrays that return the data element of the first
 * accepted pair in a half-open range, or of the last accepted pair for the backward forms.
 * Single-array forms pass each element as both key and data. A null return means no match, but it
 * also arises when the matching data element is itself null. Overloads with one bound use [0,
 * bound), and exceptions from the inspector propagate unchanged.
 */
package com.telravik.canal.algorithms;

import com.telravik.canal.Inspector;

/** Finds data objects. */
public final class Inspecting {
    private Inspecting() {}
    
    /**
     * Finds a key-data pair.
     * @param keys the keys
     * @param array the data values
     * @param start the first index to inspect
     * @param first the end index
     * @param ins the inspection function
     * @return the matching value, or <code>null</code> if no value found
     * @throws Exception any thrown by the inspection function
     */
    static public Object inspect(final Object[] keys, final Object[] array,
                                 final int start, final int first,
                                 final Inspector ins) throws Exception {
        // keys and array are read in parallel over [start, first), so array must be at least as
        // long as the highest index visited.
        int index = start;
        for (;index != first && !ins.evaluate(keys[index], array[index]); ++index);
        return index == first ? null : array[index];
    }
    static public Object inspect(final Object[] key, final Object[] data,
                                 final int first, final Inspector ins) throws Exception {
        return inspect(key, data, 0, first, ins);
    }
    static public Object inspect(final Object[] key, final Object[] data, final Inspector ins) throws Exception {
        // The bound comes from key.length, so data must hold at least as many elements as key.
        return inspect(key, data, 0, key.length, ins);
    }
    /**
     * Same search, with each element standing for both key and data.
     */
    static public Object inspect(final Object[] array, final int start, final int first, final Inspector ins) throws Exception {
        int index = start;
        for (;index != first && !ins.evaluate(array[index], array[index]); ++index);
        return index == first ? null : array[index];
    }
    static public Object inspect(final Object[] array, final int first, final Inspector ins) throws Exception {
        return inspect(array, 0, first, ins);
    }
    static public Object inspect(final Object[] array, final Inspector ins) throws Exception {
        return inspect(array, 0, array.length, ins);
    }
    
    /**
     * Scans from last - 1 down to start. With array {p, q, r}, start 0, last 3 and an inspector
     * that accepts p and r, the first test hits index 2 and r is returned.
     */
    static public Object inspectBackwards(final Object[] keys, final Object[] array,
            final int start, int last, final Inspector ins) throws Exception {
        int first = last;
        for (;first != start && !ins.evaluate(keys[first - 1], array[first - 1]); --first);
        return first == start ? null : array[first - 1];
    }
    static public Object inspectBackwards(final Object[] key, final Object[] data,
                                 final int last, final Inspector ins) throws Exception {
        return inspectBackwards(key, data, 0, last, ins);
    }
    static public Object inspectBackwards(final Object[] key, final Object[] data, final Inspector ins) throws Exception {
        return inspectBackwards(key, data, 0, key.length, ins);
    }
    /**
     * Single-array backward form, with each element used as both key and data.
     */
    static public Object inspectBackwards(final Object[] array, final int start, final int last, final Inspector ins) throws Exception {
        int first = last;
        for (;first != start && !ins.evaluate(array[first - 1], array[first - 1]); --first);
        return first == start ? null : array[first - 1];
    }
    static public Object inspectBackwards(final Object[] array, final int last, final Inspector ins) throws Exception {
        return inspectBackwards(array, 0, last, ins);
    }
    static public Object inspectBackwards(final Object[] array, final Inspector ins) throws Exception {
        return inspectBackwards(array, 0, array.length, ins);
    }
}

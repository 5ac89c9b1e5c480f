/*
 * Checks union, intersection, difference and symmetric difference on ascending arrays and on a
 * sorted ListSequence paired with a sorted source. Results are collected in ArrayAppenders and
 * compared through their text form.
 */
package com.telravik.canal.algorithms;

import com.telravik.canal.Comparison;
import com.telravik.canal.comparison.LesserInteger;
import com.telravik.canal.comparison.LesserString;
import com.telravik.canal.drain.ArrayAppender;
import com.telravik.canal.source.ArraySource;
import com.telravik.canal.store.ListSequence;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 9: set operations on sorted arrays and on a sorted store with a source. */
public class GroupingTest {

    /**
     * Orders the Integer items of the array cases.
     */
    private static final Comparison LESS = LesserInteger.INSTANCE;

    /**
     * Limits the text to the items written, up to end().
     */
    private static String text(final ArrayAppender out) {
        return new ArraySource(out.values(), out.end()).toString();
    }

    @Test
    public void job9SetOperationsOnSortedArrays() {
        final Object[] a = { 1, 3, 5 };
        final Object[] b = { 3, 4, 5, 6 };
        final ArrayAppender union = new ArrayAppender();
        final ArrayAppender intersection = new ArrayAppender();
        final ArrayAppender difference = new ArrayAppender();
        final ArrayAppender symmetric = new ArrayAppender();
        Grouping.union(a, b, LESS, union);
        Grouping.intersection(a, b, LESS, intersection);
        Grouping.difference(a, b, LESS, difference);
        Grouping.symmetricDifference(a, b, LESS, symmetric);
        // With a = 1, 3, 5 and b = 3, 4, 5, 6, shared items appear once. Only 1 is in a alone, and
        // 1, 4, 6 are in exactly one of the two.
        assertEquals("[1, 3, 4, 5, 6]", text(union));
        assertEquals("[3, 5]", text(intersection));
        assertEquals("[1]", text(difference));
        assertEquals("[1, 4, 6]", text(symmetric));

        // On a shared key the first range's value is kept.
        final ArrayAppender values = new ArrayAppender();
        // Keys 1, 3 and 3, 4 are compared, and only values are written: a1 and a3 from the first
        // range, then b4.
        Grouping.union(new Object[] { 1, 3 }, new Object[] { "a1", "a3" },
                       new Object[] { 3, 4 }, new Object[] { "b3", "b4" }, LESS, values);
        assertEquals("[a1, a3, b4]", text(values));
    }

    @Test
    public void job9SetOperationsOnASortedStore() {
        // Items are inserted out of order, and the store holds them sorted as a, c, e.
        final ListSequence sorted = new ListSequence(LesserString.INSTANCE);
        sorted.insert("e", "e");
        sorted.insert("a", "a");
        sorted.insert("c", "c");
        final ArraySource other = new ArraySource(new Object[] { "b", "c", "f" });
        final ArrayAppender union = new ArrayAppender();
        final ArrayAppender intersection = new ArrayAppender();
        final ArrayAppender difference = new ArrayAppender();
        final ArrayAppender symmetric = new ArrayAppender();
        Grouping.union(sorted, other, union);
        Grouping.intersection(sorted, other, intersection);
        Grouping.difference(sorted, other, difference);
        // The sorted store is walked against b, c, f, so only c is shared.
        Grouping.symmetricDifference(sorted, other, symmetric);
        assertEquals("[a, b, c, e, f]", text(union));
        assertEquals("[c]", text(intersection));
        assertEquals("[a, e]", text(difference));
        assertEquals("[a, b, e, f]", text(symmetric));
    }
}

/*
 * Set operations over sorted sequences that emit key-data pairs into a Drain. The array forms walk
 * two ranges in step with a strict less Comparison and treat two keys as equal when neither is
 * less than the other, so both ranges must already be sorted by that comparison. Overloads fill in
 * defaults: a key array doubles as its own data array, and a single bound means [0, bound). The
 * Sort-based forms hand the pairing to Using.inspectWith and choose what to insert by checking
 * which of the two keys the Inspector2 callback receives as null.
 */
package com.telravik.canal.algorithms;

import com.telravik.canal.Comparison;
import com.telravik.canal.Drain;
import com.telravik.canal.Inspector2;
import com.telravik.canal.Sort;
import com.telravik.canal.Source;
import com.telravik.canal.source.ArrayPairSource;

public final class Grouping {
    /**
     * On equal keys the pair from the first range is inserted and one element of each range is
     * consumed, so duplicates pair off one to one. With keys {1, 3} and {2, 3}, the loop inserts
     * 1, then 2, then 3 with the first range's data, and both tails are empty.
     */
    static public void union(final Object[] first, final Object[] data,
            int current, final int last,
            final Object[] scnd, final Object[] second,
            int offset, final int to,
            final Comparison less, final Drain out) {
        for (;current != last && offset != to; ) {
            if (less.compare(first[current], scnd[offset])) {
                out.insert(first[current], data[current++]);
            }
            else if (less.compare(scnd[offset], first[current])) {
                out.insert(scnd[offset], second[offset++]);
            } else {
                out.insert(first[current], data[current++]);
                ++offset;
            }
        }
        // Once either range runs out, its source here is empty, and the other range inserts its
        // remaining pairs in order.
        out.insert(new ArrayPairSource(first, data, current, last));
        out.insert(new ArrayPairSource(scnd, second, offset, to));
    }
    /**
     * Here first and last are the end bounds of the two arrays, and each range starts at 0.
     */
    static public void union(final Object[] key, final Object[] data, final int first,
            final Object[] scnd, final Object[] second, final int last, final Comparison less, final Drain out) {
        union(key, data, 0, first, 
              scnd, second, 0, last, less, out);
    }
    static public void union(final Object[] key, final Object[] data,
            final Object[] scnd, final Object[] second, final Comparison less, final Drain out) {
        union(key, data, 0, key.length, 
              scnd, second, 0, scnd.length, less, out);
    }
    /**
     * Without data arrays, each key array serves as its own data, so the drain receives every
     * element as both key and data.
     */
    static public void union(final Object[] first, int current, final int last, final Object[] scnd, int offset, final int to,
            final Comparison less, final Drain out) {
        union(first, first, current, last,
              scnd, scnd, offset, to,
              less, out);
    }
    static public void union(final Object[] key, final int first, final Object[] scnd, final int last,
            final Comparison less, final Drain out) {
        union(key, key, 0, first,
              scnd, scnd, 0, last,
              less, out);
    }
    static public void union(final Object[] key,
            final Object[] scnd,
            final Comparison less, final Drain out) {
        union(key, key, 0, key.length,
              scnd, scnd, 0, scnd.length,
              less, out);
    }
    /**
     * The second range has no data array, so a match inserts the first range's pair. Leftovers in
     * either range cannot match anything, so nothing is inserted after the loop.
     */
    static public void intersection(final Object[] first, final Object[] data,
            int current, final int last,
            final Object[] scnd,
            int offset, final int to,
            final Comparison less, final Drain out) {
        for (;current != last && offset != to; ) {
            // In the else-if, offset advances inside the condition, so it moves both when the
            // second key is smaller and when the keys are equal; in the equal case the final else
            // then inserts and advances current. With {1, 2, 4} and {2, 3, 4}, the output is 2
            // then 4.
            if (less.compare(first[current], scnd[offset])) ++current;
            else if (less.compare(scnd[offset++], first[current])) ;
            else out.insert(first[current], data[current++]);
        }
    }
    static public void intersection(final Object[] key, final Object[] data, final int first,
            final Object[] scnd, final int last,
            final Comparison less, final Drain out) {
        intersection(key, data, 0, first,
                     scnd, 0, last,
                     less, out);
    }
    static public void intersection(final Object[] key, final Object[] data,
            final Object[] scnd,
            final Comparison less, final Drain out) {
        intersection(key, data, 0, key.length,
                     scnd, 0, scnd.length,
                     less, out);
    }
    static public void intersection(final Object[] first, int current, final int last,
            final Object[] scnd,
            int offset, final int to,
            final Comparison less, final Drain out) {
        intersection(first, first, current, last,
                     scnd, offset, to,
                     less, out);
    }
    static public void intersection(final Object[] key, final int first,
            final Object[] scnd, final int last,
            final Comparison less, final Drain out) {
        intersection(key, key, 0, first,
                     scnd, 0, last,
                     less, out);
    }
    static public void intersection(final Object[] key,
            final Object[] scnd,
            final Comparison less, final Drain out) {
        intersection(key, key, 0, key.length,
                     scnd, 0, scnd.length,
                     less, out);
    }
    /**
     * Inserts the pairs of the first range whose keys do not appear in the second range.
     */
    static public void difference(final Object[] first, final Object[] data,
            int current, final int last,
            final Object[] scnd,
            int offset, final int to,
            final Comparison less, final Drain out) {
        for(;current != last && offset != to; ) {
            // As in intersection, offset advances inside the else-if, and current advances as well
            // only when the keys are equal, which drops that first-range pair. With {1, 2, 4}
            // minus {2, 3}, the loop outputs 1 and the tail then adds 4.
            if (less.compare(first[current], scnd[offset])) {
                out.insert(first[current], data[current++]);
            } else if (!less.compare(scnd[offset++], first[current])) {
                ++current;
            }
        }
        // Only the first range's tail is inserted; any remaining second-range keys have nothing
        // left to remove.
        out.insert(new ArrayPairSource(first, data, current, last));
    }
    static public void difference(final Object[] key, final Object[] data, final int first,
            final Object[] scnd, final int last,
            final Comparison less, final Drain out) {
        difference(key, data, 0, first,
                   scnd, 0, last,
                   less, out);
    }
    static public void difference(final Object[] key, final Object[] data,
            final Object[] scnd, 
            final Comparison less, final Drain out) {
        difference(key, data, 0, key.length,
                   scnd, 0, scnd.length,
                   less, out);
    }
    static public void difference(final Object[] first, int current, final int last,
            final Object[] scnd,
            int offset, final int to,
            final Comparison less, final Drain out) {
        difference(first, first, current, last,
                   scnd, offset, to,
                   less, out);
    }
    static public void difference(final Object[] key, final int first,
            final Object[] scnd, final int last,
            final Comparison less, final Drain out) {
        difference(key, key, 0, first,
                   scnd, 0, last,
                   less, out);
    }
    static public void difference(final Object[] key,
            final Object[] scnd,
            final Comparison less, final Drain out) {
        difference(key, key, 0, key.length,
                   scnd, 0, scnd.length,
                   less, out);
    }
    /**
     * Equal keys consume one element from each range and insert neither, so a key present in both
     * ranges is dropped. With {1, 3} and {2, 3}, the output is 1 then 2.
     */
    static public void symmetricDifference(final Object[] first, final Object[] data,
            int current, final int last,
            final Object[] scnd, final Object[] second,
            int offset, final int to,
            final Comparison less, final Drain out) {
        for (;current != last && offset != to; ) {
            if (less.compare(first[current], scnd[offset])) {
                out.insert(first[current], data[current++]);
            }
            else if (less.compare(scnd[offset], first[current])) {
                out.insert(scnd[offset], second[offset++]);
            } else {
                ++current;
                ++offset;
            }
        }
        out.insert(new ArrayPairSource(first, data, current, last));
        out.insert(new ArrayPairSource(scnd, second, offset, to));
    }
    /**
     * Here first and last are the end bounds of the two arrays.
     */
    static public void symmetricDifference(final Object[] key, final Object[] data, final int first,
            final Object[] scnd, final Object[] second, final int last,
            final Comparison less, final Drain out) {
        symmetricDifference(key, data, 0, first,
                            scnd, second, 0, last,
                            less, out);
    }
    static public void symmetricDifference(final Object[] key, final Object[] data,
            final Object[] scnd, final Object[] second,
            final Comparison less, final Drain out) {
        symmetricDifference(key, data, 0, key.length, 
                            scnd, second, 0, scnd.length, 
                            less, out);
    }
    static public void symmetricDifference(final Object[] first,
            int current, final int last, final Object[] scnd, 
            int offset, final int to, final Comparison less, final Drain out) {
        symmetricDifference(first, first, current, last, scnd, scnd, offset, to, less, out);
    }
    static public void symmetricDifference(final Object[] key, final int first,
            final Object[] scnd, final int last, final Comparison less, final Drain out) {
        symmetricDifference(key, key, 0, first, scnd, scnd, 0, last, less, out);
    }
    static public void symmetricDifference(final Object[] key, 
            final Object[] scnd, final Comparison less, final Drain out) {
        symmetricDifference(key, key, 0, key.length, scnd, scnd, 0, scnd.length, less, out);
    }
    
    /**
     * Inserts the first side's pair whenever its key is non-null, and otherwise the second side's
     * pair.
     */
    static public void union(final Sort collating, final Source scnd, final Drain dst) {
        Using.inspectWith(collating, scnd, new Inspector2() {
                
                @Override public boolean evaluate(Object key, Object data, Object skey, Object sdata) {
                    if (null != key) dst.insert(key, data);
                    else dst.insert(skey, sdata);
                    return false;
                }});
    }
    /**
     * Inserts only when both keys are non-null, and takes the first side's key and data.
     */
    static public void intersection(final Sort collating, final Source scnd, final Drain dst) {
        Using.inspectWith(collating, scnd, new Inspector2() {
            
            @Override public boolean evaluate(Object key, Object data, Object skey, Object sdata) {
                if (null != key && null != skey) dst.insert(key, data);
                return false;
            }});
    }
    /**
     * Inserts the first side's pair whenever the second side's key is null.
     */
    static public void difference(final Sort collating, final Source scnd, final Drain dst) {
        Using.inspectWith(collating, scnd, new Inspector2() {
            
            @Override public boolean evaluate(Object key, Object data, Object skey, Object sdata) {
                if (null == skey) dst.insert(key, data);
                return false;
            }});
    }
    /**
     * Inserts the first side's pair when the second key is null, otherwise the second side's pair
     * when the first key is null, and nothing when both keys are non-null.
     */
    static public void symmetricDifference(final Sort collating, final Source scnd, final Drain dst) {
        Using.inspectWith(collating, scnd, new Inspector2() {
            
            @Override public boolean evaluate(Object key, Object data, Object skey, Object sdata) {
                if (null == skey) dst.insert(key, data);
                else if (null == key) dst.insert(skey, sdata);
                return false;
            }});
    }
}

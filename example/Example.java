/*
 * Merges two ascending string arrays into a growable appender, then prints that merge, the
 * position of one word in it, a prime from PrimeAllocator, and a GUID made from a secure random
 * source. The GUID line also checks whether parsing the GUID's own text gives an equal GUID.
 */
import com.telravik.canal.algorithms.Finding;
import com.telravik.canal.algorithms.Grouping;
import com.telravik.canal.algorithms.allocator.PrimeAllocator;
import com.telravik.canal.comparison.LesserString;
import com.telravik.canal.drain.ArrayAppender;
import com.telravik.canal.source.ArraySource;
import com.telravik.dregs.guid.GUID;

import java.security.SecureRandom;

/** Merges two sorted arrays, finds an item, rounds to a prime and reads back a GUID. */
public final class Example {
    public static void main(final String[] args) throws Exception {
        final String[] first = { "apple", "fig", "pear" };
        final String[] second = { "banana", "fig", "plum" };
        final ArrayAppender merged = new ArrayAppender();
        // "fig" is in both inputs, and a union writes a shared item once, so the appender should
        // end with five items and "pear" at index 3.
        Grouping.union(first, second, LesserString.INSTANCE, merged);
        // The appender's array can be longer than what was written, so end() limits printing to
        // the written items.
        System.out.println("merged: " + new ArraySource(merged.values(), merged.end()));
        System.out.println("index of pear: " + Finding.find(merged.values(), 0, merged.end(), "pear"));
        System.out.println("next prime after 100: " + PrimeAllocator.nextPrime(100));
        final GUID guid = new GUID(new SecureRandom());
        // The printed flag reports the text round trip without asserting it.
        System.out.println("guid: " + guid + " reads back equal: " + guid.equals(new GUID(guid.toString())));
    }
}

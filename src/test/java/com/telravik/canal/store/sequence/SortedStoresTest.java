/*
 * Tests the sorted set, multiset, map and multimap stores built on a ListSequence ordered by
 * LesserString. Each store is checked for single and bulk inserts, removal, bounds and set
 * operations. The same checks are run against a frozen Final copy. Set operations write into
 * ArrayAppenders, which text renders for comparison. The last two tests cover AtomicSequence,
 * which wraps a sequence, hands out bounds that reach the same sequence, and survives
 * serialization.
 */
package com.telravik.canal.store.sequence;

import com.telravik.canal.Source;
import com.telravik.canal.Store;
import com.telravik.canal.comparison.LesserString;
import com.telravik.canal.drain.ArrayAppender;
import com.telravik.canal.source.ArrayPairSource;
import com.telravik.canal.source.ArraySource;
import com.telravik.canal.store.ListSequence;
import com.telravik.canal.store.Serialization;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 15: sorted stores over a caller's Sequence. */
public class SortedStoresTest {

    /**
     * Each call builds a new empty sequence, so no test sees another's items.
     */
    private static ListSequence sequence() { return new ListSequence(LesserString.INSTANCE); }

    /**
     * Only the first end() slots of the appender's values are wrapped, so the text shows exactly
     * what was appended, in bracketed list form.
     */
    private static String text(final ArrayAppender out) {
        return new ArraySource(out.values(), out.end()).toString();
    }

    @Test
    public void job15SortedSet() {
        final SortedSet set = new SortedSet(sequence());
        // A new item returns true. Repeating "c" returns false and the set keeps one copy;
        // toString then lists a, c, e in ascending order whatever the insertion order.
        assertTrue(set.insert("c"));
        assertTrue(set.insert("a"));
        assertTrue(set.insert("e"));
        assertFalse(set.insert("c"));
        assertEquals("{a, c, e}", set.toString());
        assertTrue(set.remove("c"));
        assertFalse(set.remove("c"));
        assertFalse(set.contains("c"));
        // The bulk insert goes through receive(). "a" is already there and only the removed "c" is
        // new, so the set is back to {a, c, e}.
        set.receive().insert(new ArraySource(new Object[] { "c", "a" }));
        assertEquals("{a, c, e}", set.toString());
        // boundInclusive keeps both ends (b to e gives c, e). boundGreater and boundLesser exclude
        // the bound itself, giving {e} and {a} around "c".
        assertEquals("{c, e}", set.boundInclusive("b", "e").toString());
        assertEquals("{e}", set.boundGreater("c").toString());
        assertEquals("{a}", set.boundLesser("c").toString());

        final FinalSortedSet frozen = new FinalSortedSet(set);
        assertTrue(frozen.contains("a"));
        final Source bound = frozen.boundLesser("c");
        // The bound of a frozen set is asserted not to be a Store.
        assertFalse(bound instanceof Store);
        final Source other = new ArraySource(new Object[] { "b", "c", "f" });
        final ArrayAppender union = new ArrayAppender();
        final ArrayAppender intersection = new ArrayAppender();
        final ArrayAppender difference = new ArrayAppender();
        final ArrayAppender symmetric = new ArrayAppender();
        // Frozen and live receivers are mixed because both hold {a, c, e}. Against {b, c, f},
        // union gives a, b, c, e, f; intersection gives c; difference gives a, e; symmetric
        // difference gives a, b, e, f, each in ascending order.
        frozen.union(other, union);
        set.intersection(other, intersection);
        set.difference(other, difference);
        frozen.symmetricDifference(other, symmetric);
        assertEquals("[a, b, c, e, f]", text(union));
        assertEquals("[c]", text(intersection));
        assertEquals("[a, e]", text(difference));
        assertEquals("[a, b, e, f]", text(symmetric));
    }

    @Test
    public void job15SortedMultisetKeepsEqualItems() {
        final SortedMultiset multiset = new SortedMultiset(sequence());
        multiset.insert("b");
        multiset.insert("a");
        multiset.insert("b");
        multiset.receive().insert(new ArraySource(new Object[] { "a", "c" }));
        // Equal items are kept. "a" arrives once directly and once in bulk, and "b" is inserted
        // twice, so there are five items.
        assertEquals("{a, a, b, b, c}", multiset.toString());
        // remove drops one "b" only, which is why contains("b") is still true and
        // boundInclusive("b", "b") holds a single b.
        assertTrue(multiset.remove("b"));
        assertTrue(multiset.contains("b"));
        assertEquals("{a, a}", multiset.boundLesser("b").toString());
        assertEquals("{c}", multiset.boundGreater("b").toString());
        assertEquals("{b}", multiset.boundInclusive("b", "b").toString());
        final FinalSortedMultiset frozen = new FinalSortedMultiset(multiset);
        assertEquals("{a, a, b, c}", frozen.toString());
        final ArrayAppender union = new ArrayAppender();
        // Both sides hold one "b" and the result keeps one, so the union does not add up the
        // counts of an item found on both sides.
        frozen.union(new ArraySource(new Object[] { "b", "d" }), union);
        assertEquals("[a, a, b, c, d]", text(union));
    }

    @Test
    public void job15SortedMap() {
        final SortedMap map = new SortedMap(sequence());
        assertTrue(map.insert("k2", "v2"));
        assertTrue(map.insert("k1", "v1"));
        // A key that is already present is refused, and search still returns the first value,
        // "v1".
        assertFalse(map.insert("k1", "other"));
        assertEquals("v1", map.search("k1"));
        // The bulk pairs are k3 to v3 and k2 to "later". k2 exists, so "later" is dropped.
        // toString lists values in key order.
        map.receive().insert(new ArrayPairSource(new Object[] { "k3", "k2" }, new Object[] { "v3", "later" }));
        assertEquals("[v1, v2, v3]", map.toString());
        assertEquals("v3", map.remove("k3"));
        assertNull(map.search("k3"));
        // The lower end k0 is absent but still bounds the range, giving v1 and v2. Nothing lies
        // below k1, so boundLesser is empty.
        assertEquals("[v1, v2]", map.boundInclusive("k0", "k2").toString());
        assertEquals("[v2]", map.boundGreater("k1").toString());
        assertEquals("[]", map.boundLesser("k1").toString());

        final FinalSortedMap frozen = new FinalSortedMap(map);
        assertEquals("v2", frozen.search("k2"));
        final Source other = new ArrayPairSource(new Object[] { "k2", "k4" }, new Object[] { "w2", "w4" });
        final ArrayAppender union = new ArrayAppender();
        final ArrayAppender intersection = new ArrayAppender();
        final ArrayAppender difference = new ArrayAppender();
        final ArrayAppender symmetric = new ArrayAppender();
        // Matching is by key against k2 to w2 and k4 to w4. For the shared k2 the map's own value
        // v2 wins, so union gives v1, v2, w4 and the symmetric difference gives v1, w4.
        frozen.union(other, union);
        map.intersection(other, intersection);
        frozen.difference(other, difference);
        map.symmetricDifference(other, symmetric);
        assertEquals("[v1, v2, w4]", text(union));
        assertEquals("[v2]", text(intersection));
        assertEquals("[v1]", text(difference));
        assertEquals("[v1, w4]", text(symmetric));
    }

    @Test
    public void job15SortedMultimap() {
        final SortedMultimap multimap = new SortedMultimap(sequence());
        multimap.insert("k", "v1");
        multimap.insert("j", "w");
        multimap.insert("k", "v2");
        multimap.insert("k", "v1");
        multimap.receive().insert(new ArrayPairSource(new Object[] { "l" }, new Object[] { "x" }));
        // Duplicate pairs are kept. Keys come out in order j, k, l, while the values under k stay
        // in insertion order v1, v2, v1.
        assertEquals("[w, v1, v2, v1, x]", multimap.toString());
        assertTrue(multimap.contains("k", "v2"));
        assertFalse(multimap.contains("j", "v2"));
        // Both k to v1 pairs go in one call, so the second call finds none and boundInclusive("k",
        // "k") shows only v2.
        assertTrue(multimap.remove("k", "v1"));
        assertFalse(multimap.remove("k", "v1"));
        assertEquals("[v2]", multimap.boundInclusive("k", "k").toString());
        assertEquals("w", multimap.remove("j"));
        final FinalSortedMultimap frozen = new FinalSortedMultimap(multimap);
        assertTrue(frozen.contains("l", "x"));
        assertEquals("[x]", frozen.boundGreater("k").toString());
        final ArrayAppender intersection = new ArrayAppender();
        // Only the key l matches. The result carries the frozen side's value x, not y.
        frozen.intersection(new ArrayPairSource(new Object[] { "l" }, new Object[] { "y" }), intersection);
        assertEquals("[x]", text(intersection));
    }

    @Test
    public void job15AtomicSequenceBoundsShareItsLock() throws Exception {
        final ListSequence subject = sequence();
        // The wrapper writes through to subject, as the later toString of subject shows.
        // insertUnique returns false for an existing key.
        final AtomicSequence atomic = new AtomicSequence(subject);
        assertTrue(atomic.insertUnique("b", "b"));
        atomic.insert("a", "a");
        assertFalse(atomic.insertUnique("a", "again"));
        assertEquals("[a, b]", subject.toString());
        final Store bound = atomic.boundGreater("a");
        assertTrue(bound instanceof AtomicSortedStore);
        // Popping from the bound removes "b" from subject itself, so after removing "a" the
        // subject is empty.
        assertEquals("b", bound.pop());
        assertEquals("a", atomic.remove("a"));
        assertTrue(subject.isEmpty());
    }

    @Test
    public void job15AtomicSequenceWithAPlainLockSerializes() throws Exception {
        // A plain Object serves as the lock here, and the round trip keeps the stored pair a to x.
        final AtomicSequence atomic = new AtomicSequence(new Object(), sequence());
        atomic.insert("a", "x");
        final AtomicSequence back = (AtomicSequence)Serialization.roundTrip(atomic);
        assertEquals("x", back.remove("a"));
        assertTrue(back.isEmpty());
    }
}

/*
 * Checks the keyed collection wrappers built over a ListCollection. Map keeps the first value for
 * each key and refuses later duplicates, and its set operations keep this map's value for a shared
 * key. Set and Multiset render their items in braces, and Multiset and Multimap keep duplicate
 * keys. The Final forms write their set results to any drain and hand out read-only bounds.
 * AtomicCollection hands out bounds that are AtomicStores over the same pairs.
 */
package com.telravik.canal.store.collection;

import com.telravik.canal.Source;
import com.telravik.canal.Store;
import com.telravik.canal.drain.ArrayAppender;
import com.telravik.canal.source.ArrayPairSource;
import com.telravik.canal.source.ArraySource;
import com.telravik.canal.store.AtomicStore;
import com.telravik.canal.store.ListCollection;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 14: keyed collections over a caller's Collection. */
public class CollectionsTest {

    private static ListCollection pairs(final Object... keysAndValues) {
        final ListCollection collection = new ListCollection();
        // Reads the arguments two at a time as a key and then a value, so an odd count runs past
        // the end on the last key.
        for (int i = 0; i != keysAndValues.length; i += 2) collection.insert(keysAndValues[i], keysAndValues[i + 1]);
        return collection;
    }

    private static String text(final ArrayAppender out) {
        return new ArraySource(out.values(), out.end()).toString();
    }

    @Test
    public void job14UniqueKeyMap() {
        final Map map = new Map(new ListCollection());
        assertTrue(map.insert("k1", "v1"));
        // A key that is already present is refused, and its old value stays.
        assertFalse(map.insert("k1", "other"));
        assertTrue(map.insert("k2", "v2"));
        assertEquals("v1", map.search("k1"));
        // remove returns the removed value, and afterwards the key is gone.
        assertEquals("v2", map.remove("k2"));
        assertNull(map.search("k2"));
        // The receive drain applies the same uniqueness rule: only the first k2 pair is added, and
        // the second k2 pair and the k1 pair are dropped because their keys are present.
        map.receive().insert(new ArrayPairSource(new Object[] { "k2", "k2", "k1" },
                                                 new Object[] { "v2", "later", "later" }));
        assertEquals("[v1, v2]", map.toString());
    }

    @Test
    public void job14MapSetOperationsKeepThisMapsValues() {
        final Map u = new Map(pairs(1, "a", 2, "b", 3, "c"));
        final Map v = new Map(pairs(2, "B", 4, "D"));
        final Map union = new Map(new ListCollection());
        final Map intersection = new Map(new ListCollection());
        final Map difference = new Map(new ListCollection());
        final Map symmetric = new Map(new ListCollection());
        // Key 2 is in both maps, so union and intersection take u's "b" rather than v's "B". Key 4
        // is only in v, so "D" joins the union and the symmetric difference.
        u.union(v, union.receive());
        u.intersection(v, intersection.receive());
        u.difference(v, difference.receive());
        u.symmetricDifference(v, symmetric.receive());
        assertEquals("[a, b, c, D]", union.toString());
        assertEquals("[b]", intersection.toString());
        assertEquals("[a, c]", difference.toString());
        assertEquals("[a, c, D]", symmetric.toString());

        // The frozen view gives the same results, written here to plain appenders.
        final FinalMap frozen = new FinalMap(u);
        final ArrayAppender frozenUnion = new ArrayAppender();
        final ArrayAppender frozenSymmetric = new ArrayAppender();
        frozen.union(new FinalMap(v), frozenUnion);
        frozen.symmetricDifference(new FinalMap(v), frozenSymmetric);
        assertEquals("[a, b, c, D]", text(frozenUnion));
        assertEquals("[a, c, D]", text(frozenSymmetric));
        assertEquals("b", frozen.search(2));
    }

    @Test
    public void job14SetAndItsFrozenView() {
        // Keys equal their values, so each item of the set comes from a pair like ("a", "a").
        final FinalSet u = new FinalSet(new Set(pairs("a", "a", "b", "b", "c", "c")));
        final FinalSet v = new FinalSet(new Set(pairs("b", "b", "d", "d")));
        assertTrue(u.contains("a"));
        assertFalse(u.contains("d"));
        assertEquals("{a, b, c}", u.toString());
        final ArrayAppender union = new ArrayAppender();
        final ArrayAppender intersection = new ArrayAppender();
        final ArrayAppender difference = new ArrayAppender();
        final ArrayAppender symmetric = new ArrayAppender();
        u.union(v, union);
        u.intersection(v, intersection);
        u.difference(v, difference);
        u.symmetricDifference(v, symmetric);
        assertEquals("[a, b, c, d]", text(union));
        assertEquals("[b]", text(intersection));
        assertEquals("[a, c]", text(difference));
        assertEquals("[a, c, d]", text(symmetric));
    }

    @Test
    public void job14MultisetMultimapAndThreadSafeCollection() {
        final Multiset multiset = new Multiset(pairs("a", "a", "b", "b", "a", "a"));
        assertTrue(multiset.contains("a"));
        assertFalse(multiset.contains("z"));
        // Duplicates stay, in insertion order.
        assertEquals("{a, b, a}", multiset.toString());
        assertEquals("{a, a}", multiset.bound("a").toString());
        final FinalMultiset frozenSet = new FinalMultiset(multiset);
        // The frozen multiset's bound is a read-only Source and not a Store, so nothing can be
        // removed through it.
        final Source equalItems = frozenSet.bound("a");
        assertEquals(2, equalItems.count());
        assertFalse(equalItems instanceof Store);

        final Multimap multimap = new Multimap(pairs("k", "v1", "j", "w", "k", "v2"));
        // search returns the first value inserted for a key.
        assertEquals("v1", multimap.search("k"));
        // contains matches the key and the value together, and "w" belongs to key "j".
        assertTrue(multimap.contains("k", "v2"));
        assertFalse(multimap.contains("k", "w"));
        assertEquals(2, multimap.bound("k").count());
        final FinalMultimap frozenMap = new FinalMultimap(multimap);
        assertTrue(frozenMap.contains("j", "w"));
        assertFalse(frozenMap.contains("j", "v1"));
        assertEquals("[v1, v2]", frozenMap.bound("k").toString());

        final AtomicCollection atomic = new AtomicCollection(pairs("k", "v", "j", "w"));
        // Popping this bound removes the k pair from the underlying collection, so search then
        // finds nothing and one pair is left.
        final Store bound = atomic.bound("k");
        assertTrue(bound instanceof AtomicStore);
        assertEquals("v", bound.pop());
        assertNull(atomic.search("k"));
        assertEquals(1, atomic.count());
    }
}

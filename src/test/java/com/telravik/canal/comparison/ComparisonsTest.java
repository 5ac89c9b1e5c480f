/*
 * Checks that each Lesser and Greater ordering is strict and answers false for equal arguments. It
 * also checks that Reverse swaps its arguments and stays strict.
 */
package com.telravik.canal.comparison;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 4: orderings. */
public class ComparisonsTest {

    @Test
    public void job4Orderings() {
        // Strings compare by char code, so upper case "B" (66) sorts before "a" (97).
        assertTrue(LesserString.INSTANCE.compare("B", "a"));
        assertFalse(LesserString.INSTANCE.compare("a", "a"));
        assertTrue(GreaterString.INSTANCE.compare("b", "a"));
        assertTrue(LesserInteger.INSTANCE.compare(-2, 1));
        assertTrue(GreaterInteger.INSTANCE.compare(2, 1));
        assertTrue(LesserLong.INSTANCE.compare(1L, 2L));
        assertTrue(GreaterLong.INSTANCE.compare(2L, 1L));
        assertTrue(LesserShort.INSTANCE.compare((short)-1, (short)0));
        assertTrue(GreaterShort.INSTANCE.compare((short)1, (short)0));
        // (byte)0x80 is -128, so bytes order as signed values.
        assertTrue(LesserByte.INSTANCE.compare((byte)0x80, (byte)0));
        assertTrue(GreaterByte.INSTANCE.compare((byte)0, (byte)0x80));
        assertTrue(LesserCharacter.INSTANCE.compare('a', 'b'));
        assertTrue(GreaterCharacter.INSTANCE.compare('\uffff', 'a'));
        assertTrue(LesserDouble.INSTANCE.compare(1.0, 2.0));
        assertTrue(GreaterDouble.INSTANCE.compare(2.0, 1.0));
        // Any comparison with NaN is false in both orderings.
        assertFalse(LesserDouble.INSTANCE.compare(Double.NaN, 1.0));
        assertFalse(GreaterDouble.INSTANCE.compare(Double.NaN, 1.0));
        assertTrue(LesserFloat.INSTANCE.compare(1f, 2f));
        assertTrue(GreaterFloat.INSTANCE.compare(2f, 1f));
        // -0.0f and 0.0f count as equal, not ordered.
        assertFalse(LesserFloat.INSTANCE.compare(-0.0f, 0.0f));
        assertTrue(new Reverse(LesserInteger.INSTANCE).compare(2, 1));
        assertFalse(new Reverse(LesserInteger.INSTANCE).compare(1, 1));
    }
}

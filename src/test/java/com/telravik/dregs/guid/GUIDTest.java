/*
 * Checks GUID from three sources: a random generator, 16 raw bytes and hex text. toString is 32
 * lowercase hex digits, and reading that text back, in either case, gives an equal GUID with the
 * same hash. Texts are rejected with InvalidGUID for the wrong byte count and with
 * InvalidBase16Encoding for bad hex.
 */
package com.telravik.dregs.guid;

import com.telravik.stream.base16.InvalidBase16Encoding;

import org.junit.Test;

import java.security.SecureRandom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Job 18: GUIDs. */
public class GUIDTest {

    /**
     * Thirty hex digits make 15 bytes, one short of a GUID.
     */
    private static final String ZEROS = "000000000000000000000000000000";

    @Test
    public void job18RandomGuidReadsBackFromItsText() throws Exception {
        final GUID guid = new GUID(new SecureRandom());
        final String text = guid.toString();
        assertTrue(text.matches("[0-9a-f]{32}"));
        final GUID back = new GUID(text);
        assertTrue(back.equals(guid));
        assertTrue(back.equals((Object)guid));
        assertEquals(guid.hashCode(), back.hashCode());
        assertTrue(new GUID(text.toUpperCase()).equals(guid));
    }

    @Test
    public void textAndHashFollowTheBytes() throws Exception {
        final GUID guid = new GUID(new byte[] { 0x7f, (byte)0x80, (byte)0xff, 0x01, 0, 1, 2, 3,
                                                4, 5, 6, 7, 8, 9, 10, (byte)0xab });
        assertEquals("7f80ff01000102030405060708090aab", guid.toString());
        // The hash equals the first four bytes read high byte first: 7f 80 ff 01.
        assertEquals(0x7f80ff01, guid.hashCode());
        // The argument sets digits per line: 32 digits split as 12, 12 and 8.
        assertEquals("7f80ff010001\n020304050607\n08090aab", guid.toString(12));
        // The hash stays the same after the array returned by value() is changed.
        guid.value()[0] = 0;
        assertEquals(0x7f80ff01, guid.hashCode());
    }

    @Test
    public void rejectedTexts() throws Exception {
        try {
            new GUID(ZEROS);
            fail();
        } catch (final InvalidGUID e) {
            // 15 bytes
        }
        // "0g" puts a non-hex digit in the text, and a single extra "0" makes 31 digits, an odd
        // length.
        for (final String text : new String[] { "0g" + ZEROS, "0" + ZEROS }) {
            try {
                new GUID(text);
                fail(text);
            } catch (final InvalidBase16Encoding e) {
                // not a digit, or an odd length
            }
        }
    }
}

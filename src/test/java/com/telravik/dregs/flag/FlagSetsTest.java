/*
 * Checks SmallFlagSet and LargeFlagSet in memory and VeryLargeFlagSet in a file. For each, it
 * checks that set, flip and get touch only the named index, that copies are independent under
 * equalValue, and that clear resets every flag. The file set must keep its flags across close and
 * open.
 */
package com.telravik.dregs.flag;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 19 and 20: flag sets in memory and in a file. */
public class FlagSetsTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void job19FlagSetsInMemory() {
        final SmallFlagSet small = new SmallFlagSet();
        small.set(3, true);
        small.flip(5);
        small.set(3, false);
        assertTrue(small.get(5));
        assertFalse(small.get(3));
        // Only flag 5 is set. The text is asserted as "100000": highest set flag first, down to
        // flag 0.
        assertEquals("100000", small.toString());
        final SmallFlagSet smallCopy = small.copy();
        assertTrue(smallCopy.equalValue(small));
        smallCopy.flip(0);
        assertFalse(smallCopy.equalValue(small));
        small.clear();
        assertFalse(small.get(5));

        final LargeFlagSet large = new LargeFlagSet(70);
        // Flags 31, 32 and 33 are neighbours, so setting and clearing 31 is checked not to disturb
        // 32 or 33. Flag 69 is the last of 70.
        large.set(31, true);
        large.set(32, true);
        large.flip(69);
        large.set(31, false);
        assertFalse(large.get(31));
        assertTrue(large.get(32));
        assertFalse(large.get(33));
        assertTrue(large.get(69));
        final LargeFlagSet largeCopy = large.copy();
        assertTrue(largeCopy.equalValue(large));
        largeCopy.flip(0);
        assertFalse(largeCopy.equalValue(large));
        // Two empty sets of different sizes are not equal in value.
        assertFalse(new LargeFlagSet(70).equalValue(new LargeFlagSet(100)));
        large.clear();
        assertFalse(large.get(32));
    }

    @Test
    public void job20FlagSetInAFile() throws Exception {
        final File file = new File(folder.getRoot(), "flags");
        final VeryLargeFlagSet flags = VeryLargeFlagSet.create(file, 81920);
        // 81920 flags need 10240 bytes. The file is asserted to be 11 * 1024 = 11264 bytes.
        assertEquals(11 * 1024, file.length());
        flags.set(3, true);
        flags.set(50000, true);
        flags.flip(81919);
        // Flag 3 is set and then flipped back, so it reads false after reopening.
        flags.flip(3);
        flags.close();

        final VeryLargeFlagSet reopened = VeryLargeFlagSet.open(file, 81920);
        assertFalse(reopened.get(3));
        assertTrue(reopened.get(50000));
        assertFalse(reopened.get(50001));
        assertTrue(reopened.get(81919));

        final VeryLargeFlagSet other = VeryLargeFlagSet.create(new File(folder.getRoot(), "other"), 81920);
        other.set(81919, true);
        other.set(50000, true);
        // equalValue compares contents across two files. Both hold exactly 50000 and 81919, set in
        // a different order.
        assertTrue(reopened.equalValue(other));
        other.flip(8192);
        assertFalse(reopened.equalValue(other));

        reopened.clear();
        assertFalse(reopened.get(50000));
        assertFalse(reopened.get(81919));
        reopened.close();
        other.close();
    }
}

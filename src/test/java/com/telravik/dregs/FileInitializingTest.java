/*
 * Checks that makeTemp names a file that does not yet exist, placed directly in the given folder,
 * with the given prefix and suffix, or ".tmp" when no suffix is given. It also checks
 * guardOverwrite.
 */
package com.telravik.dregs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Job 16: temporary file names and the overwrite guard. */
public class FileInitializingTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void job16TemporaryNamesAndOverwriteGuard() throws Exception {
        final File name = FileInitializing.makeTemp("pre", ".dat", folder.getRoot().getPath());
        assertEquals(folder.getRoot(), name.getParentFile());
        assertTrue(name.getName().startsWith("pre"));
        assertTrue(name.getName().endsWith(".dat"));
        assertFalse(name.exists());
        assertTrue(FileInitializing.makeTemp("pre", folder.getRoot().getPath()).getName().endsWith(".tmp"));

        // With no file present, the guard passes even when overwriting is off.
        FileInitializing.guardOverwrite(name, false);
        assertTrue(name.createNewFile());
        try {
            // An existing file with overwriting off throws IllegalArgumentException and leaves the
            // file in place.
            FileInitializing.guardOverwrite(name, false);
            fail();
        } catch (final IllegalArgumentException e) {
            assertTrue(name.exists());
        }
        // With overwriting on, the existing file is deleted.
        FileInitializing.guardOverwrite(name, true);
        assertFalse(name.exists());
    }
}

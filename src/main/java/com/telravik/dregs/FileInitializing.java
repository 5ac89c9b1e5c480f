package com.telravik.dregs;

import java.io.File;
import java.util.Random;

/** Provides simple utilities for {@link File} initialization. */
public final class FileInitializing {

	private FileInitializing() {}

	/**
	 * Picks a name for a temporary file.
	 * @param prefix    The prefix string to be used in generating the file's
	 *                  name
	 * @param suffix    The suffix string to be used in generating the file's
	 *                  name
	 * @param path      The pathname of the directory in which the file is to be
	 *                  created
	 * @return  An abstract pathname denoting a file that does not yet exist
	 */
	public static File makeTemp(final String prefix, final String suffix,
	                            final String path) {
		// A fresh unseeded Random per call. The name part is the last five hex digits of a random
		// int. For example, 0x7f3a91c2 gives "a91c2", while a small value such as 0x1a keeps its
		// shorter "1a".
		final Random r = new Random();
		File f;
		do {
			String name = Integer.toHexString(r.nextInt());
			if (name.length() > 5) {
				name = name.substring(name.length() - 5);
			}
			// A null prefix becomes "null" through String.valueOf.
			f = new File(path, new StringBuffer(String.valueOf(prefix)).append(name)
			                                           .append(suffix)
			                                           .toString());
		} while (f.exists());
		// The name was free only when checked; nothing creates the file here.
		return f;
	}

	/**
	 * Picks a name for a temporary file with the suffix ".tmp".
	 * @param prefix    The prefix string to be used in generating the file's
	 *                  name
	 * @param path      The pathname of the directory in which the file is to be
	 *                  created
	 * @return  An abstract pathname denoting a file that does not yet exist
	 */
	public static File makeTemp(final String prefix, final String path) {
		return makeTemp(prefix, ".tmp", path);
	}

	/**
	 * Enforces a file safety policy.
	 * @param f         the destination file of an overwriting file operation
	 * @param overwrite whether to clobber existing files or not
	 * @throws IllegalArgumentException {@code !overwrite} and {@code f} already
	 *          exists or {@code overwrite} but {@code f} already exists and
	 *          could not be automatically deleted.
	 */
	public static void guardOverwrite(final File f, final boolean overwrite) {
		// A missing file passes whatever overwrite is.
		if (f.exists()) {
			if (!overwrite) {
				throw new IllegalArgumentException(
					"The given file already exists!");
			}
			// Reached only when overwriting is allowed.
			if (!f.delete()) {
				throw new IllegalArgumentException(
					"The given file could not be clobbered!");
			}
		}
	}
}

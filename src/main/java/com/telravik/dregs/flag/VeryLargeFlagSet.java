/*
 * Stores bits in a file through RandomAccessFile, with bit i in byte i / 8 at position i % 8, and
 * keeps one 8192-bit window of it in memory. Each get, set and flip first moves the window to
 * cover the index, writing the old window back if it was modified before reading the next. create
 * and open both supply the first window, for base 0, and close writes back any pending change
 * before closing the file.
 */
package com.telravik.dregs.flag;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final
class VeryLargeFlagSet {

    private static final int PAGE_LENGTH = 1024;
    private static final int CACHE_SIZE  = 8192;
    /**
     * Built as an int and widened with its sign, so it clears the low 13 bits of a long; bit 20000
     * falls in the window based at 16384.
     */
    private static final long BASE_MASK = ~(CACHE_SIZE - 1);

    private RandomAccessFile file;
    private boolean          modified;
    private long             cache_base;
    private byte[]           cache;

    private static
    void initialize_file(final RandomAccessFile file, final byte[] page)
        throws IOException {

        file.seek(0);
        // Overwrites every whole page from offset 0 with the given array, which holds only zeros
        // at both callers.
        for (long l = file.length() / PAGE_LENGTH; l -- != 0; ) {
            file.write(page);
        }
    }

    private
    VeryLargeFlagSet(final RandomAccessFile file, final byte[] cache) {
        this.file = file;
        this.cache = cache;
    }

    public static
    VeryLargeFlagSet create(final File path, long bits) throws IOException {
        final RandomAccessFile file =
            new RandomAccessFile(path, "rw");
        final byte[] page = new byte[PAGE_LENGTH];
        // Writes one page where the last window starts, so the file holds whole pages covering
        // every bit. For example, bits 81920 gives offset 10240 and a length of 11264 bytes.
        file.seek(bits / CACHE_SIZE * PAGE_LENGTH);
        file.write(page);
        initialize_file(file, page);
        // The zero page just written to disk doubles as the cache, so it already matches base 0
        // without a read.
        return new VeryLargeFlagSet(file, page);
    }

    public static
    VeryLargeFlagSet open(final File path, long bits) throws IOException {
        final RandomAccessFile file =
            new RandomAccessFile(path, "rw");
        final byte[] page = new byte[PAGE_LENGTH];
        file.seek(0);
        // The first page becomes the cache for base 0. A file shorter than one page throws
        // EOFException, after the file is closed.
        try { file.readFully(page); } catch (final IOException e) { file.close(); throw e; }
        return new VeryLargeFlagSet(file, page);
    }

    private
    void synch() throws IOException {
        if (modified) {
            file.seek(cache_base / 8);
            file.write(cache);
            modified = false;
        }
    }

    private
    void switch_base(final long new_base) throws IOException {
        synch();
        this.cache_base = new_base;
        file.seek(cache_base / 8);
        file.readFully(cache);
    }

    private
    void load_base(final long new_base) throws IOException {
        if (new_base == cache_base) { return; }
        switch_base(new_base);
    }

    private
    void load(final long i) throws IOException {
        if (i < cache_base || i >= cache_base + CACHE_SIZE) {
            switch_base(i & BASE_MASK);
        }
    }

    public
    boolean get(final long i) throws IOException {
        load(i);
        // The offset within the window; for i = 20000 with base 16384 it is 3616, which selects
        // byte 452, bit 0.
        final int ci = (int)(i - cache_base);
        return (cache[ci / 8] & (1 << (ci % 8))) == 0 ? false : true;
    }

    public
    void set(final long i, final boolean flag) throws IOException {
        load(i);
        final int ci = (int)(i - cache_base);
        if (flag) {
            cache[ci / 8] |= 1 << (ci % 8);
        } else {
            cache[ci / 8] &= ~(1 << (ci % 8));
        }
        modified = true;
    }

    public
    void flip(final long i) throws IOException {
        load(i);
        final int ci = (int)(i - cache_base);
        cache[ci / 8] ^= 1 << (ci % 8);
        modified = true;
    }

    public
    void clear() throws IOException {
        byte[] cache = this.cache;
        for(int i = 0, end = cache.length; i != end; ++i) {
            cache[i] = 0;
        }
        // The zeroed cache is written over every page, so the window stays in step with the file
        // and nothing is left to write back.
        initialize_file(file, this.cache);
        modified = false;
    }

    public
    boolean equalValue(final VeryLargeFlagSet subject) throws IOException {
        if (file.length() != subject.file.length()) { return false; }
        file.seek(0);
        subject.file.seek(0);
        long bits = file.length() * 8;

        // Walks the windows from the last one down to base 0; each load_base writes back a
        // modified window before reading, so the comparison sees flushed data.
        for (; bits != 0; ) {
            bits -= CACHE_SIZE;

            load_base(bits);
            subject.load_base(bits);

            byte[] v = cache, w = subject.cache;
            int bytes = v.length;
            if (bytes != w.length) { return false; }
            for (int i = 0, j = 0; i != bytes; ++i, ++j) {
                if (v[i] != w[j]) { return false; }
            }
        }
        return true;
    }

    public
    void close() throws IOException {
        synch();
        file.close();
    }
}

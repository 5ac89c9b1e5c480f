package com.telravik.h2o;

/** Reads primitive values from byte buffers. */
public final class PrimitiveIO {

    private PrimitiveIO() {}

    /**
     * Reads an int.
     *
     * @param buffer    the bytes; four must follow <code>offset</code>
     * @param offset    the index of the first, most significant byte
     * @return the big-endian int at <code>offset</code>
     */
    public static int read_int(final byte[] buffer, final int offset) {
        // Each byte is masked with 0xff to stop sign extension; bytes 00 00 01 ff read as 511.
        return (buffer[offset] & 0xff) << 24 | (buffer[offset + 1] & 0xff) << 16
             | (buffer[offset + 2] & 0xff) << 8 | buffer[offset + 3] & 0xff;
    }
}

package com.telravik.stream.base16;

/** Encodes bytes as hexadecimal digits and decodes them back. */
public final class Base16 {

    private Base16() {}

    /** Lower-case digits, then upper-case ones: a digit's value is its index modulo 16. */
    private static final String DIGITS = "0123456789abcdef0123456789ABCDEF";

    /**
     * Encodes bytes.
     *
     * @param raw       the bytes
     * @param offset    the index of the first byte
     * @param length    the number of bytes
     * @return two lower-case digits a byte, high nibble first
     */
    public static String encode(final byte[] raw, final int offset, final int length) {
        final StringBuffer out = new StringBuffer(2 * length);
        for (int i = offset, end = offset + length; i != end; ++i) {
            // Shifting a negative byte drags in sign bits, so both nibbles are masked; 0xa5 gives
            // "a" then "5".
            out.append(DIGITS.charAt(raw[i] >> 4 & 0xf)).append(DIGITS.charAt(raw[i] & 0xf));
        }
        return out.toString();
    }

    /**
     * Encodes bytes in lines.
     *
     * @param raw       the bytes
     * @param offset    the index of the first byte
     * @param length    the number of bytes
     * @param width     the number of digits a line
     * @return the digits of {@link #encode(byte[], int, int)}, in lines joined by '\n'
     */
    public static String encode(final byte[] raw, final int offset, final int length,
                                final int width) {
        final String digits = encode(raw, offset, length);
        final StringBuffer out = new StringBuffer();
        // Width must be at least 1 to advance; 5 bytes at width 4 give lines of 4, 4 and 2 digits.
        for (int i = 0, end = digits.length(); i < end; i += width) {
            // Newlines go only between lines, so empty input gives an empty string.
            out.append(i == 0 ? "" : "\n").append(digits, i, Math.min(i + width, end));
        }
        return out.toString();
    }

    /**
     * Decodes digits.
     *
     * @param text      pairs of digits, in either case
     * @return the bytes
     * @throws InvalidBase16Encoding the length is odd or a character is no digit
     */
    public static byte[] decode(final String text) throws InvalidBase16Encoding {
        // Checked first so the pair loop never reads past the last character.
        if (text.length() % 2 != 0) {
            throw new InvalidBase16Encoding("odd length: " + text.length());
        }
        final byte[] raw = new byte[text.length() / 2];
        for (int i = 0; i != raw.length; ++i) {
            // The cast keeps the low 8 bits, so "ff" decodes to -1.
            raw[i] = (byte)(digit(text, 2 * i) << 4 | digit(text, 2 * i + 1));
        }
        return raw;
    }

    private static int digit(final String text, final int index) throws InvalidBase16Encoding {
        // indexOf finds the lower-case copy first; upper-case digits sit at 16 to 31.
        final int value = DIGITS.indexOf(text.charAt(index));
        if (value < 0) {
            throw new InvalidBase16Encoding("not a digit at " + index + ": " + text);
        }
        return value % 16;
    }
}

package com.telravik.canal.algorithms;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;

/** Writes the text form of a source. */
public final class Reading {
    private Reading() {}

    /**
     * Writes the values of a source as a list, such as <code>[a, b, c]</code>.
     * @param source any source
     * @return the values in inspection order
     */
    static public String writeList(final Source source) {
        return write(source, "[", "]");
    }

    /**
     * Writes the values of a source as a set, such as <code>{a, b, c}</code>.
     * @param source any source
     * @return the values in inspection order
     */
    static public String writeSet(final Source source) {
        return write(source, "{", "}");
    }

    /**
     * Both public writers share this; only the brackets differ.
     */
    static private String write(final Source source, final String open, final String close) {
        // Keys are left out; each value is written by String.valueOf, so null reads "null".
        final StringBuffer out = new StringBuffer(open);
        Using.inspect(source, new Inspector() {
            // Empty before the first value, so an empty source writes just the brackets, such as
            // "[]".
            private String separator = "";
            public boolean evaluate(final Object key, final Object value) {
                out.append(separator).append(String.valueOf(value));
                separator = ", ";
                // Never reports a match, so no value cuts the walk short.
                return false;
            }
        });
        return out.append(close).toString();
    }
}

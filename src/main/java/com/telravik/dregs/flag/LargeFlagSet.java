/*
 * Keeps a fixed number of flags packed 32 to an int array, with bit i in word i / 32 at position i
 * % 32. copy gives an independent set backed by a cloned array, and equalValue compares the arrays
 * word by word.
 */
package com.telravik.dregs.flag;

import java.io.Serializable;

public final
class LargeFlagSet extends FlagSet implements Serializable {
    static final long serialVersionUID = -3240092484110388203L;

    private int[] v;

    private
    LargeFlagSet(final LargeFlagSet set) {
        this.v = set.v.clone();
    }

    public
    LargeFlagSet(final int size) {
        // Rounds the word count up, so a size of 33 needs two words; an index past the last word
        // throws ArrayIndexOutOfBoundsException.
        this.v = new int[size / 32 + (size % 32 == 0 ? 0 : 1)];
    }

    public
    boolean get(final int i) {
        return (v[i / 32] & (1 << (i % 32))) == 0 ? false : true;
    }

    public
    void set(final int i, final boolean flag) {
        if (flag) {
            v[i / 32] |= 1 << (i % 32);
        } else {
            v[i / 32] &= ~(1 << (i % 32));
        }
    }

    public
    void flip(final int i) {
        v[i / 32] ^= 1 << (i % 32);
    }

    public
    void clear() {
        int[] v = this.v;
        for(int i = 0, end = v.length; i != end; ++i) {
            v[i] = 0;
        }
    }

    public
    LargeFlagSet copy() {
        return new LargeFlagSet(this);
    }

    public
    boolean equalValue(final LargeFlagSet subject) {
        int[] v = this.v, w = subject.v;
        int bits = v.length;
        if (bits != w.length) { return false; }
        for (int i = 0, j = 0; i != bits; ++i, ++j) {
            if (v[i] != w[j]) { return false; }
        }
        return true;
    }
}

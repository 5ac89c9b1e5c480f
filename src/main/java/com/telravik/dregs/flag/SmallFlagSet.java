/*
 * Holds up to 32 flags in a single int, with flag i as bit i; equals, hashCode and equalValue all
 * go by that int alone.
 */
package com.telravik.dregs.flag;

import java.io.Serializable;

public final
class SmallFlagSet extends FlagSet implements Serializable {
    static final long serialVersionUID = 5484543357424827367L;

    private int value;

    public
    SmallFlagSet() {
    }

    public
    SmallFlagSet(final int v) {
        this.value = v;
    }

    public
    boolean equals(final Object _subject) {
        SmallFlagSet subject = (SmallFlagSet)_subject;
        return value != subject.value ? false : true;
    }

    public
    int hashCode() {
        return value;
    }

    /**
     * Leading zeros are dropped, so a value of 5 prints as 101.
     */
    public
    String toString() {
        return Integer.toBinaryString(value);
    }

    /**
     * Java uses only the low five bits of an int shift count, so i = 33 reads the same flag as i =
     * 1.
     */
    public
    boolean get(final int i) {
        return (value & (1 << i)) == 0 ? false : true;
    }

    public
    void set(final int i, final boolean flag) {
        if (flag) {
            value |= 1 << i;
        } else {
            value &= ~(1 << i);
        }
    }

    public
    void flip(final int i) {
        value ^= 1 << i;
    }

    public
    void clear() {
        value = 0;
    }

    public
    SmallFlagSet copy() {
        return new SmallFlagSet(value);
    }

    public
    boolean equalValue(final SmallFlagSet subject) {
        return value != subject.value ? false : true;
    }
}

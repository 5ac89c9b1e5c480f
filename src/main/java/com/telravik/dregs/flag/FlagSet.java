package com.telravik.dregs.flag;

/**
 * Bits are addressed by index; each subclass sets which indexes are valid.
 */
public abstract
class FlagSet {

    /**
     * Gets a bit.
     */
    public abstract
    boolean get(int i);

    /**
     * Sets a bit.
     */
    public abstract
    void set(int i, boolean v);

    /**
     * Complements a bit.
     */
    public abstract
    void flip(int i);

    /**
     * Clears all bits of the set.
     */
    public abstract
    void clear();
}

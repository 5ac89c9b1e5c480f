/*
 * Tests whether one byte value is strictly greater than another, with a singleton for generic
 * callers and a static overload for typed ones.
 */
package com.telravik.canal.comparison;

import com.telravik.canal.Comparison;

import java.io.Serializable;

/**
 * byte
 */
public final class GreaterByte extends Comparison implements
Serializable {
    
    /**
     * serialization marker
     */
	static final long serialVersionUID = -5989111897817589626L;
    
	/**
	 * singleton instance
	 */
	public static final GreaterByte INSTANCE = new GreaterByte();
    private GreaterByte() {}
    
    

    /**
     * Casts both operands to Byte, so other types throw ClassCastException. Values are signed, so
     * -1 is not greater than 1.
     */
    public boolean compare(final Object left, final Object right) {
        final Byte l = (Byte) left;
        final Byte r = (Byte) right;
        return (l.byteValue() > r.byteValue());
    }

    public static boolean compare(final Byte l, final Byte r) {
        return (l.byteValue() > r.byteValue());
    }
}

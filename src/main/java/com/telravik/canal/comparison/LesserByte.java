/*
 * Tests whether one byte value is strictly less than another, offering a singleton for generic
 * callers and a static typed overload.
 */
package com.telravik.canal.comparison;

import com.telravik.canal.Comparison;

import java.io.Serializable;

/**
 * byte
 */
public final class LesserByte extends Comparison implements
Serializable {
    
    /**
     * serialization marker
     */
	static final long serialVersionUID = -3028697095779476891L;
    
	/**
	 * singleton instance
	 */
	public static final LesserByte INSTANCE = new LesserByte();
    private LesserByte() {}
    
    
    /**
     * Both arguments are cast to Byte, so other types throw ClassCastException. The comparison is
     * signed, so -128 is less than 127.
     */
    public boolean compare(final Object left, final Object right) {
        final Byte l = (Byte) left;
        final Byte r = (Byte) right;
        return (l.byteValue() < r.byteValue());
    }

    public static boolean compare(final Byte l, final Byte r) {
        return (l.byteValue() < r.byteValue());
    }
}

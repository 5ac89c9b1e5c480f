/*
 * Tests whether one int value is strictly less than another by comparing hash codes.
 */
package com.telravik.canal.comparison;

import com.telravik.canal.Comparison;

import java.io.Serializable;

/**
 * int
 */
public final class LesserInteger extends Comparison implements
Serializable {
    
    /**
     * serialization marker
     */
	static final long serialVersionUID = -6374655447500871018L;
    
	/**
	 * singleton instance
	 */
	public static final LesserInteger INSTANCE = new LesserInteger();
    private LesserInteger() {}
    
    
    /**
     * Integer.hashCode is the int value, so 3 against 5 gives true. No cast is done, so arguments
     * of other types are compared by their own hash codes.
     */
    public boolean compare(final Object left, final Object right) {
        return (left.hashCode() < right.hashCode());
    }

    public static boolean compare(final Integer l, final Integer r) {
        return (l.hashCode() < r.hashCode());
    }
}

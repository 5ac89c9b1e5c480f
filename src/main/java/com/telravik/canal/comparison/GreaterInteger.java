/*
 * Tests whether one int value is strictly greater than another by comparing hash codes.
 */
package com.telravik.canal.comparison;

import com.telravik.canal.Comparison;

import java.io.Serializable;

/**
 * int
 */
public final class GreaterInteger extends Comparison implements
Serializable {
    
    /**
     * serialization marker
     */
	static final long serialVersionUID = -258050141415665115L;

	
	/**
	 * singleton instance
	 */
	public static final GreaterInteger INSTANCE = new GreaterInteger();
    private GreaterInteger() {}
    
    
    public boolean compare(final Object left, final Object right) {
        // Integer.hashCode returns the int value itself, so 5 against 3 gives true. No cast is
        // made, so objects of other types are ordered by their own hash codes.
        return (left.hashCode() > right.hashCode());
    }

    public static boolean compare(final Integer l, final Integer r) {
        return (l.hashCode() > r.hashCode());
    }
}

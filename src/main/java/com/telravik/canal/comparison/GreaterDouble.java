/*
 * Tests whether one Double is strictly greater than another after unboxing both.
 */
package com.telravik.canal.comparison;

import com.telravik.canal.Comparison;

import java.io.Serializable;

/**
 * double
 */
public final class GreaterDouble extends Comparison implements
Serializable {
    
    /**
     * serialization marker
     */
	static final long serialVersionUID = 1043436167168068835L;

	
	/**
	 * single class instance
	 */
	public static final GreaterDouble INSTANCE = new GreaterDouble();
	private GreaterDouble() {}
    

    public boolean compare(final Object left, final Object right) {
        final Double l = (Double) left;
        final Double r = (Double) right;
        // Unboxing throws NullPointerException on null. If either value is NaN, the result is
        // false in both argument orders.
        return l > r;
    }

    public static boolean compare(final Double l, final Double r) {
        return l > r;
    }
}

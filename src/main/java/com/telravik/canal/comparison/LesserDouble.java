/*
 * Tests whether one Double is strictly less than another after unboxing both.
 */
package com.telravik.canal.comparison;

import com.telravik.canal.Comparison;

import java.io.Serializable;

/**
 * double
 */
public final class LesserDouble extends Comparison implements
Serializable
{
    
    /**
     * serialization marker
     */
	static final long serialVersionUID = 5305609444331349824L;

	
	/**
	 * singleton instance
	 */
	public static final LesserDouble INSTANCE = new LesserDouble();
	private LesserDouble() {}
    
	/**
	 * A null operand throws NullPointerException on unboxing. A NaN operand makes the result false
	 * whichever side it is on.
	 */
	public boolean compare(final Object left, final Object right) {
        final Double l = (Double) left;
        final Double r = (Double) right;
        return l < r;
    }
    
    public static boolean compare(final Double l, final Double r) {
        return l < r;
    }
}

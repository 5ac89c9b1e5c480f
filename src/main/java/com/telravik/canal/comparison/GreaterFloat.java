/*
 * Tests whether one Float is strictly greater than another after unboxing both.
 */
package com.telravik.canal.comparison;

import com.telravik.canal.Comparison;

import java.io.Serializable;

/**
 * float
 */
public final class GreaterFloat extends Comparison implements
Serializable {
    
    /**
     * serialization marker
     */
	static final long serialVersionUID = 2898076886821928424L;
    
	/**
	 * instance
	 */
	public static final GreaterFloat INSTANCE = new GreaterFloat();
    private GreaterFloat() {}
    

    public boolean compare(final Object left, final Object right) {
        final Float l = (Float) left;
        final Float r = (Float) right;
        // A NaN operand makes the result false either way round. 0.0f against -0.0f is also false,
        // since the primitive comparison treats them as equal.
        return l > r;
    }
    
    public static boolean compare(final Float l, final Float r) {
        return l > r;
    }
}

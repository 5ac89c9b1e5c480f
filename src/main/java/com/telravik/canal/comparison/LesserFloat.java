/*
 * Tests whether one Float is strictly less than another after unboxing both.
 */
package com.telravik.canal.comparison;

import com.telravik.canal.Comparison;

import java.io.Serializable;

/**
 * float
 */
public final class LesserFloat extends Comparison implements
Serializable {
    
    /**
     * serialization marker
     */
	static final long serialVersionUID = -3326954666257012547L;
    

	/**
	 * instance
	 */
	public static final LesserFloat INSTANCE = new LesserFloat();
    private LesserFloat() {}
    
    
    /**
     * NaN gives false either way. -0.0f is not less than 0.0f, because the primitive comparison
     * treats them as equal.
     */
    public boolean compare(final Object left, final Object right) {
        final Float l = (Float) left;
        final Float r = (Float) right;
        return l < r;
    }

    public static boolean compare(final Float l, final Float r) {
        return l < r;
    }
}

/*
 * Tests whether one Long is strictly less than another after unboxing both.
 */
package com.telravik.canal.comparison;

import com.telravik.canal.Comparison;

import java.io.Serializable;

/**
 * long
 */
public final class LesserLong extends Comparison implements
Serializable {
    
    /**
     * serialization marker
     */
	static final long serialVersionUID = 3116351405178940055L;

	
	/**
	 * singleton instance
	 */
	public static final LesserLong INSTANCE = new LesserLong();
    private LesserLong() {}
    
    
    /**
     * Both operands must be Long: an Integer fails the cast instead of being widened, and null
     * fails on unboxing.
     */
    public boolean compare(final Object left, final Object right) {
        final Long l = (Long) left;
        final Long r = (Long) right;
        return l < r;
    }
    
    public static boolean compare(final Long l, final Long r) {
        return l < r;
    }
}

/*
 * Tests whether one short is strictly less than another, through either the generic compare or a
 * static typed overload.
 */
package com.telravik.canal.comparison;

import com.telravik.canal.Comparison;

import java.io.Serializable;

/**
 * short
 */
public final class LesserShort extends Comparison implements
Serializable {
    
    /**
     * serialization marker
     */
	static final long serialVersionUID = -9092928463970668712L;
    
	/**
	 * singleton instance
	 */
	public static final LesserShort INSTANCE = new LesserShort();
	private LesserShort() {}
    
    

    /**
     * The comparison is signed, so -1 is less than 1 and 32767 is never less than any short.
     * Arguments that are not Short throw ClassCastException.
     */
    public boolean compare(final Object left, final Object right) {
        final Short l = (Short) left;
        final Short r = (Short) right;
        return (l.shortValue() < r.shortValue());
    }
    
    public static boolean compare(final Short l, final Short r) {
    	return (l.shortValue() < r.shortValue());
    }
}

/*
 * Tests whether one Character is strictly greater than another by comparing char values.
 */
package com.telravik.canal.comparison;

import com.telravik.canal.Comparison;

import java.io.Serializable;

/**
 * java.lang.Character
 */
public final class GreaterCharacter extends Comparison implements
Serializable {
    
    /**
     * serialization marker
     */
	static final long serialVersionUID = -8519509215007749636L;
    
	/**
	 * singleton instance
	 */
	public static final GreaterCharacter INSTANCE = new GreaterCharacter();
    private GreaterCharacter() {}
    
    
    /**
     * char is unsigned, so values run from 0 to 65535 and 'a' (97) is greater than 'B' (66).
     * Non-Character operands throw ClassCastException, and null ones throw NullPointerException.
     */
    public boolean compare(final Object left, final Object right) {
        final Character l = (Character) left;
        final Character r = (Character) right;
        return (l.charValue() > r.charValue());
    }
    
    /**
     * The static form takes typed arguments and skips the casts.
     */
    public static boolean compare(final Character l, final Character r) {
    	return (l.charValue() > r.charValue());
    }
}

/*
 * Tests whether one Character is strictly less than another by comparing char values.
 */
package com.telravik.canal.comparison;

import com.telravik.canal.Comparison;

import java.io.Serializable;

/**
 * java.lang.Character
 */
public final class LesserCharacter extends Comparison implements
Serializable {
    
    /**
     * serialization marker
     */
	static final long serialVersionUID = -2609789032196848032L;
    
	/**
	 * singleton instance
	 */
	public static final LesserCharacter INSTANCE = new LesserCharacter();
    private LesserCharacter() {}
    
    

    /**
     * char values are unsigned, from 0 to 65535, so 'B' (66) is less than 'a' (97). Equal
     * characters give false, and non-Character arguments throw ClassCastException.
     */
    public boolean compare(final Object left, final Object right) {
        final Character l = (Character) left;
        final Character r = (Character) right;
        return (l.charValue() < r.charValue());
    }

    public static boolean compare(final Character l, final Character r) {
        return (l.charValue() < r.charValue());
    }
}

/*
 * Tests whether one String sorts strictly after another under String.compareTo.
 */
package com.telravik.canal.comparison;

import com.telravik.canal.Comparison;

import java.io.Serializable;

/**
 * {@link java.lang.String String}
 */
public final class GreaterString extends Comparison implements
Serializable {
    
    /**
     * serialization marker
     */
	static final long serialVersionUID = 212685852836575132L;

	
	/**
	 * single class instance
	 */
	public static final GreaterString INSTANCE = new GreaterString();
    private GreaterString() {}
    
    

    public boolean compare(final Object left, final Object right) {
        // compareTo orders by UTF-16 code units, so "a" is greater than "B" and "ab" is greater
        // than its prefix "a". Equal strings give false.
        return ((String) left).compareTo((String) right) > 0;
    }

    public static boolean compare(final String l, final String r) {
        return l.compareTo(r) > 0;
    }
}

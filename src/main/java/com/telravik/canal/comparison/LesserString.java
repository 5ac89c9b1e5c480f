/*
 * Tests whether one String sorts strictly before another under String.compareTo.
 */
package com.telravik.canal.comparison;

import com.telravik.canal.Comparison;

import java.io.Serializable;

/**
 * {@link java.lang.String String}
 */
public final class LesserString extends Comparison implements
Serializable {
    
    /**
     * serialization marker
     */
	static final long serialVersionUID = 1973715575402586286L;
    
	/**
	 * instance
	 */
	public static final LesserString INSTANCE = new LesserString();
    private LesserString() {}
    
    
    /**
     * UTF-16 code unit order puts "B" before "a" and a prefix such as "a" before "ab". Equal
     * strings give false.
     */
    public boolean compare(final Object left, final Object right) {
        return ((String) left).compareTo((String) right) < 0;
    }

    public static boolean compare(final String l, final String r) {
        return l.compareTo(r) < 0;
    }
}

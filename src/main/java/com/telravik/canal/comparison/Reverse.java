package com.telravik.canal.comparison;

import com.telravik.canal.Comparison;

import java.io.Serializable;

/**
 * Decorates a comparison such that the comparison order is reversed.
 */
public final class Reverse extends Comparison implements Serializable {
    
    /**
     * serialization marker
     */
	static final long serialVersionUID = 8261432210432964345L;


	private Comparison base;

    /**
     * Default Constructor.
     *
     * @param base   the base comparison
     */
    public Reverse(final Comparison base) {
        this.base = base;
    }

    /**
     * Swaps the operands, so a less-than base becomes greater-than. Equal elements still compare
     * false both ways, so the strict ordering is kept.
     */
    public boolean compare(final Object left, final Object right) {
        return base.compare(right, left);
    }
}

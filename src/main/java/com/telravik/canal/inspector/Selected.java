package com.telravik.canal.inspector;

import com.telravik.canal.Inspector;

import java.io.Serializable;

/**
 * Sparse array selector.
 */
public final class Selected extends Inspector implements Serializable {
    static final long serialVersionUID = 6397460626990038947L;

    private int first;
    private int[] selected;
    
    /**
     * Constructs a selected inspector.
     * 
     * @param first         starting index
     * @param selected      index of items to select
     */
    public Selected(final int first, final int[] selected) {
        this.first = first;
        this.selected = selected;
    }

    /**
     * Constructs a selected inspector.
     * 
     * @param selected      index of items to select
     */
    public Selected(final int[] selected) { this(0, selected); }

    // Inspector
    
    public boolean evaluate(final Object key, final Object item) {
        final int[] selected = this.selected;
        // Each call takes the next position starting at first, so the indices follow the order of
        // calls.
        final int index = first++;
        // Scans the whole selection array, last entry first; the cost grows with its length, and
        // duplicate indices make no difference.
        for (int k = selected.length; 0 != k;) {
            if (selected[--k] == index) {
                return true;
            }
        }
        return false;
    }
}

package com.telravik.canal.algorithms;

/** Searches sorted arrays. */
public final class Searching {
    private Searching() {}

    /**
     * Finds the lower bound of a value by binary search.
     * @param items the ascending items
     * @param first the first index to search
     * @param last the end index
     * @param value the bound
     * @return the first index in [first, last) whose item is at least <code>value</code>, or
     *         <code>last</code> if there is none
     */
    static public int boundMax(final int[] items, int first, int last, final int value) {
        while (first != last) {
            // Written this way so first + last cannot overflow int.
            final int middle = first + (last - first) / 2;
            // Equal items go left, so {1, 3, 3, 5} with value 3 gives 1.
            if (items[middle] < value) first = middle + 1;
            else last = middle;
        }
        return first;
    }
}

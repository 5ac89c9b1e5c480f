package com.telravik.h2o;

/** Does array comparisons. */
public final class ArrayComparing {

    /**
     * Holds only static methods and is never instantiated. No method checks indices or nulls
     * itself. Bad input surfaces as ArrayIndexOutOfBoundsException or NullPointerException from
     * the array accesses, and only when the scan actually reaches the bad index.
     */
    private ArrayComparing() {}
    
    // Object version
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @return the index in {@code a} of the first mismatch between the two arrays,
     *         {@code aToIndex} if no mismatch is found
     */
    public static int mismatch(Object[] a, int aFromIndex, int aToIndex,
                               Object[] b, int bFromIndex) {
        // Precondition: aFromIndex <= aToIndex. The loop stops only when i equals aToIndex
        // exactly, so a start past the end keeps walking until a mismatch or an out-of-bounds
        // read. b is read at bFromIndex + k for each matching k, so it must hold aToIndex -
        // aFromIndex elements from bFromIndex unless a mismatch comes first. Example: a = {p, q,
        // r}, b = {x, p, q, s}, aFromIndex 0, aToIndex 3, bFromIndex 1 returns 2. The matching b
        // index is the result + bFromIndex - aFromIndex, here 3.
        int i = aFromIndex;
        int j = bFromIndex;
        // Elements are compared with ==, so for Object arrays this tests reference identity. Two
        // distinct objects that are equals() to each other count as a mismatch. Null elements
        // match other nulls and never throw, since no method is called on an element. The bound
        // test must stay before the element test: && short-circuits, so a[aToIndex] is never read,
        // and an empty range returns aFromIndex without touching either array, even if b is null.
        while (i != aToIndex && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @return the index of the first mismatch between the two arrays,
     *         {@code aTo} if no mismatch is found
     */
    public static int mismatch(Object[] a, int aTo, Object[] b) {
        // Compares a[0..aTo) with b[0..aTo) at equal indices. b must hold aTo elements unless a
        // mismatch comes first. aTo 0 returns 0 without reading either array.
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return the index of the first mismatch between the two arrays,
     *         {@code a.length} if no mismatch is found
     */
    public static int mismatch(Object[] a, Object[] b) {
        // Only a's length bounds the scan. Extra elements of a longer b are ignored, so a result
        // of a.length means a is a prefix of b, not that the arrays are equal. A shorter b throws
        // ArrayIndexOutOfBoundsException once the common prefix runs out. A null a throws here; a
        // null b is only read when a is non-empty.
        int aTo = a.length;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return the index in {@code a} just past the last mismatch between the two
     *         arrays, {@code aFromIndex} if no mismatch is found
     */
    public static int mismatchBackwards(Object[] a, int aFromIndex, int aToIndex,
                                        Object[] b, int bToIndex) {
        // Scans right to left with the range ends aligned: a[aToIndex - 1] against b[bToIndex -
        // 1], and so on down. The result is in a's coordinates; the b counterpart is result -
        // aToIndex + bToIndex. Example: a = {1, 2, 3, 4}, b = {1, 2, 9, 4}, whole ranges returns
        // 3, one past the mismatch at index 2. Precondition: aFromIndex <= aToIndex, and b needs
        // aToIndex - aFromIndex elements ending before bToIndex unless a mismatch comes first.
        int i = aToIndex;
        int j = bToIndex;
        // i is an exclusive end, hence the - 1. Testing i against aFromIndex first means
        // a[aFromIndex - 1], which may be index -1, is never read.
        while (i != aFromIndex && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @return the index just past the last mismatch between the two arrays,
     *         {@code 0} if no mismatch is found
     */
    public static int mismatchBackwards(Object[] a, int aTo, Object[] b) {
        int i = aTo;
        // j starts at aTo, not at the end of b. So a[k] is compared with b[k] at the same index,
        // and any part of b past aTo is ignored rather than aligned with a's end. Example: a = {1,
        // 2, 3}, b = {1, 2, 3, 4, 5}, aTo 3 returns 0. b must hold at least aTo elements.
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return the index just past the last mismatch between the two arrays,
     *         {@code 0} if no mismatch is found
     */
    public static int mismatchBackwards(Object[] a, Object[] b) {
        int aTo = a.length;
        int i = aTo;
        // j starts at a.length, so both arrays are read at the same indices from a.length - 1
        // down, and a longer b's tail is never read. Example: a = {p, q}, b = {p, q, r} returns 0.
        // If b is shorter than a non-empty a, the first read of b is out of bounds and throws.
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(Object[] a, int aFromIndex, int aToIndex,
                                Object[] b, int bFromIndex, int bToIndex) {
        // The length check comes first, so unequal ranges return false without any array read. It
        // also makes the b range exactly as long as the a range, so when both are in bounds the
        // loop never reads outside b's range. Indices within [0, length] cannot overflow this
        // subtraction. Both ranges need from <= to: equal negative lengths pass this check and the
        // loop then runs until a mismatch or an exception.
        if (aToIndex - aFromIndex != bToIndex - bFromIndex) return false;
        int i = aFromIndex;
        int j = bFromIndex;
        while (i != aToIndex && a[i] == b[j]) {
            i++;
            j++;
        }
        // The loop exits early only on a mismatch, so reaching aToIndex means every pair matched.
        // Two empty ranges are equal.
        if (i == aToIndex) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @param bTo   the length of the second array to be tested
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(Object[] a, int aTo, Object[] b, int bTo) {
        // bTo is used only here. After this check both prefixes are aTo long and are compared at
        // equal indices, so each array must hold at least aTo elements unless a mismatch comes
        // first.
        if (aTo != bTo) return false;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aTo) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(Object[] a, Object[] b) {
        // Lengths are compared before the loop, so it never indexes past b. A null array throws at
        // .length. Two empty arrays are equal.
        int aTo = a.length;
        if (aTo != b.length) return false;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aTo) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(Object[] a, int aFromIndex, int aToIndex,
                                         Object[] b, int bFromIndex, int bToIndex) {
        // Gives the same result as equal over the same ranges; only the read order differs, last
        // elements first, so a difference near the end is found after fewer comparisons. Because
        // the lengths match, j reaches bFromIndex exactly when i reaches aFromIndex.
        if (aToIndex - aFromIndex != bToIndex - bFromIndex) return false;
        int i = aToIndex;
        int j = bToIndex;
        while (i != aFromIndex && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        // i stops above aFromIndex only on a mismatch.
        if (i != aFromIndex) return false;
        return true;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @param bTo   the length of the second array to be tested
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(Object[] a, int aTo, Object[] b, int bTo) {
        // bTo only feeds the length check. Both arrays are read at the same indices below aTo.
        if (aTo != bTo) return false;
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != 0) return false;
        return true;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(Object[] a, Object[] b) {
        // bTo equals aTo after the check, so j tracks i exactly and stays inside b.
        int aTo = a.length;
        int bTo = b.length;
        if (aTo != bTo) return false;
        int i = aTo;
        int j = bTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != 0) return false;
        return true;
    }

    // boolean version
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @return the index in {@code a} of the first mismatch between the two arrays,
     *         {@code aToIndex} if no mismatch is found
     */
    public static int mismatch(boolean[] a, int aFromIndex, int aToIndex,
                               boolean[] b, int bFromIndex) {
        // Same contract as the Object range version, with booleans compared by value: aFromIndex
        // <= aToIndex, and b needs aToIndex - aFromIndex elements from bFromIndex unless a
        // mismatch comes first.
        int i = aFromIndex;
        int j = bFromIndex;
        while (i != aToIndex && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @return the index of the first mismatch between the two arrays,
     *         {@code aTo} if no mismatch is found
     */
    public static int mismatch(boolean[] a, int aTo, boolean[] b) {
        // Compares a[0..aTo) with b[0..aTo); b must hold aTo elements unless a mismatch comes
        // first.
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return the index of the first mismatch between the two arrays,
     *         {@code a.length} if no mismatch is found
     */
    public static int mismatch(boolean[] a, boolean[] b) {
        // Bounded by a.length only: a longer b's tail is ignored, and a shorter b throws once the
        // common prefix runs out.
        int aTo = a.length;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return the index in {@code a} just past the last mismatch between the two
     *         arrays, {@code aFromIndex} if no mismatch is found
     */
    public static int mismatchBackwards(boolean[] a, int aFromIndex, int aToIndex,
                                        boolean[] b, int bToIndex) {
        // Range ends aligned at aToIndex and bToIndex; the b index of the result is result -
        // aToIndex + bToIndex.
        int i = aToIndex;
        int j = bToIndex;
        while (i != aFromIndex && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @return the index just past the last mismatch between the two arrays,
     *         {@code 0} if no mismatch is found
     */
    public static int mismatchBackwards(boolean[] a, int aTo, boolean[] b) {
        // Both arrays are read at the same indices below aTo, not aligned to b's end.
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return the index just past the last mismatch between the two arrays,
     *         {@code 0} if no mismatch is found
     */
    public static int mismatchBackwards(boolean[] a, boolean[] b) {
        // Reads indices below a.length in both arrays; a shorter b throws on the first read when a
        // is non-empty.
        int aTo = a.length;
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(boolean[] a, int aFromIndex, int aToIndex,
                                boolean[] b, int bFromIndex, int bToIndex) {
        // Unequal range lengths return false before any read; each range must have from <= to.
        if (aToIndex - aFromIndex != bToIndex - bFromIndex) return false;
        int i = aFromIndex;
        int j = bFromIndex;
        while (i != aToIndex && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aToIndex) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @param bTo   the length of the second array to be tested
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(boolean[] a, int aTo, boolean[] b, int bTo) {
        // bTo only feeds the length check; both arrays must hold aTo elements.
        if (aTo != bTo) return false;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aTo) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(boolean[] a, boolean[] b) {
        // The length check keeps the loop inside b; two empty arrays are equal.
        int aTo = a.length;
        if (aTo != b.length) return false;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aTo) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(boolean[] a, int aFromIndex, int aToIndex,
                                         boolean[] b, int bFromIndex, int bToIndex) {
        // Same result as equal over the same ranges, reading from the ends first.
        if (aToIndex - aFromIndex != bToIndex - bFromIndex) return false;
        int i = aToIndex;
        int j = bToIndex;
        while (i != aFromIndex && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != aFromIndex) return false;
        return true;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @param bTo   the length of the second array to be tested
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(boolean[] a, int aTo, boolean[] b, int bTo) {
        // bTo only feeds the length check; reads run from index aTo - 1 down in both arrays.
        if (aTo != bTo) return false;
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != 0) return false;
        return true;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(boolean[] a, boolean[] b) {
        // Equal lengths are checked first, so j tracks i and stays inside b.
        int aTo = a.length;
        int bTo = b.length;
        if (aTo != bTo) return false;
        int i = aTo;
        int j = bTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != 0) return false;
        return true;
    }
    
    // byte version
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @return the index in {@code a} of the first mismatch between the two arrays,
     *         {@code aToIndex} if no mismatch is found
     */
    public static int mismatch(byte[] a, int aFromIndex, int aToIndex,
                               byte[] b, int bFromIndex) {
        // bytes are compared as signed values with ==, so equal bit patterns always match. Same
        // range contract as the Object version: aFromIndex <= aToIndex, and b needs aToIndex -
        // aFromIndex elements from bFromIndex.
        int i = aFromIndex;
        int j = bFromIndex;
        while (i != aToIndex && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @return the index of the first mismatch between the two arrays,
     *         {@code aTo} if no mismatch is found
     */
    public static int mismatch(byte[] a, int aTo, byte[] b) {
        // Compares a[0..aTo) with b[0..aTo); b must hold aTo elements unless a mismatch comes
        // first.
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return the index of the first mismatch between the two arrays,
     *         {@code a.length} if no mismatch is found
     */
    public static int mismatch(byte[] a, byte[] b) {
        // Bounded by a.length only: a longer b's tail is ignored, and a shorter b throws once the
        // common prefix runs out.
        int aTo = a.length;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return the index in {@code a} just past the last mismatch between the two
     *         arrays, {@code aFromIndex} if no mismatch is found
     */
    public static int mismatchBackwards(byte[] a, int aFromIndex, int aToIndex,
                                        byte[] b, int bToIndex) {
        // Range ends aligned; the b index of the result is result - aToIndex + bToIndex.
        int i = aToIndex;
        int j = bToIndex;
        while (i != aFromIndex && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @return the index just past the last mismatch between the two arrays,
     *         {@code 0} if no mismatch is found
     */
    public static int mismatchBackwards(byte[] a, int aTo, byte[] b) {
        // Same indices below aTo in both arrays, not aligned to b's end.
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return the index just past the last mismatch between the two arrays,
     *         {@code 0} if no mismatch is found
     */
    public static int mismatchBackwards(byte[] a, byte[] b) {
        // Reads indices below a.length in both arrays; a shorter b throws on the first read when a
        // is non-empty.
        int aTo = a.length;
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(byte[] a, int aFromIndex, int aToIndex,
                                byte[] b, int bFromIndex, int bToIndex) {
        // Unequal range lengths return false before any read; each range must have from <= to.
        if (aToIndex - aFromIndex != bToIndex - bFromIndex) return false;
        int i = aFromIndex;
        int j = bFromIndex;
        while (i != aToIndex && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aToIndex) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @param bTo   the length of the second array to be tested
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(byte[] a, int aTo, byte[] b, int bTo) {
        // bTo only feeds the length check; both arrays must hold aTo elements.
        if (aTo != bTo) return false;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aTo) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(byte[] a, byte[] b) {
        // The length check keeps the loop inside b; two empty arrays are equal.
        int aTo = a.length;
        if (aTo != b.length) return false;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aTo) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(byte[] a, int aFromIndex, int aToIndex,
                                         byte[] b, int bFromIndex, int bToIndex) {
        // Same result as equal over the same ranges, reading from the ends first.
        if (aToIndex - aFromIndex != bToIndex - bFromIndex) return false;
        int i = aToIndex;
        int j = bToIndex;
        while (i != aFromIndex && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != aFromIndex) return false;
        return true;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @param bTo   the length of the second array to be tested
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(byte[] a, int aTo, byte[] b, int bTo) {
        // bTo only feeds the length check; reads run from index aTo - 1 down in both arrays.
        if (aTo != bTo) return false;
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != 0) return false;
        return true;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(byte[] a, byte[] b) {
        // Equal lengths are checked first, so j tracks i and stays inside b.
        int aTo = a.length;
        int bTo = b.length;
        if (aTo != bTo) return false;
        int i = aTo;
        int j = bTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != 0) return false;
        return true;
    }
    
    // char version
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @return the index in {@code a} of the first mismatch between the two arrays,
     *         {@code aToIndex} if no mismatch is found
     */
    public static int mismatch(char[] a, int aFromIndex, int aToIndex,
                               char[] b, int bFromIndex) {
        // Same range contract as the Object version: aFromIndex <= aToIndex, and b needs aToIndex
        // - aFromIndex elements from bFromIndex unless a mismatch comes first.
        int i = aFromIndex;
        int j = bFromIndex;
        // chars are UTF-16 code units compared by value, with no case folding or normalization. A
        // surrogate pair is two elements, so a returned index can fall between the two halves of a
        // pair.
        while (i != aToIndex && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @return the index of the first mismatch between the two arrays,
     *         {@code aTo} if no mismatch is found
     */
    public static int mismatch(char[] a, int aTo, char[] b) {
        // Compares a[0..aTo) with b[0..aTo); b must hold aTo elements unless a mismatch comes
        // first.
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return the index of the first mismatch between the two arrays,
     *         {@code a.length} if no mismatch is found
     */
    public static int mismatch(char[] a, char[] b) {
        // Bounded by a.length only, so a result of a.length means a is a prefix of b; a shorter b
        // throws once the common prefix runs out.
        int aTo = a.length;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return the index in {@code a} just past the last mismatch between the two
     *         arrays, {@code aFromIndex} if no mismatch is found
     */
    public static int mismatchBackwards(char[] a, int aFromIndex, int aToIndex,
                                        char[] b, int bToIndex) {
        // Range ends aligned; the b index of the result is result - aToIndex + bToIndex. Example:
        // a = {'a', 'b', 'c'}, b = {'x', 'b', 'c'}, whole ranges returns 1.
        int i = aToIndex;
        int j = bToIndex;
        while (i != aFromIndex && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @return the index just past the last mismatch between the two arrays,
     *         {@code 0} if no mismatch is found
     */
    public static int mismatchBackwards(char[] a, int aTo, char[] b) {
        // Same indices below aTo in both arrays, not aligned to b's end.
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return the index just past the last mismatch between the two arrays,
     *         {@code 0} if no mismatch is found
     */
    public static int mismatchBackwards(char[] a, char[] b) {
        // Reads indices below a.length in both arrays; a shorter b throws on the first read when a
        // is non-empty.
        int aTo = a.length;
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(char[] a, int aFromIndex, int aToIndex,
                                char[] b, int bFromIndex, int bToIndex) {
        // Unequal range lengths return false before any read. Code units are compared exactly, so
        // text that differs only in case or normalization is unequal.
        if (aToIndex - aFromIndex != bToIndex - bFromIndex) return false;
        int i = aFromIndex;
        int j = bFromIndex;
        while (i != aToIndex && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aToIndex) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @param bTo   the length of the second array to be tested
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(char[] a, int aTo, char[] b, int bTo) {
        // bTo only feeds the length check; both arrays must hold aTo elements.
        if (aTo != bTo) return false;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aTo) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(char[] a, char[] b) {
        // The length check keeps the loop inside b; two empty arrays are equal.
        int aTo = a.length;
        if (aTo != b.length) return false;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aTo) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(char[] a, int aFromIndex, int aToIndex,
                                         char[] b, int bFromIndex, int bToIndex) {
        // Same result as equal over the same ranges, reading from the ends first.
        if (aToIndex - aFromIndex != bToIndex - bFromIndex) return false;
        int i = aToIndex;
        int j = bToIndex;
        while (i != aFromIndex && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != aFromIndex) return false;
        return true;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @param bTo   the length of the second array to be tested
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(char[] a, int aTo, char[] b, int bTo) {
        // bTo only feeds the length check; reads run from index aTo - 1 down in both arrays.
        if (aTo != bTo) return false;
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != 0) return false;
        return true;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(char[] a, char[] b) {
        // Equal lengths are checked first, so j tracks i and stays inside b.
        int aTo = a.length;
        int bTo = b.length;
        if (aTo != bTo) return false;
        int i = aTo;
        int j = bTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != 0) return false;
        return true;
    }
    
    // double version
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @return the index in {@code a} of the first mismatch between the two arrays,
     *         {@code aToIndex} if no mismatch is found
     */
    public static int mismatch(double[] a, int aFromIndex, int aToIndex,
                               double[] b, int bFromIndex) {
        // Same range contract as the Object version: aFromIndex <= aToIndex, and b needs aToIndex
        // - aFromIndex elements from bFromIndex unless a mismatch comes first.
        int i = aFromIndex;
        int j = bFromIndex;
        // == on doubles is numeric comparison. NaN equals nothing, not even a NaN at the same
        // position in b, so any NaN in the range is reported as a mismatch. 0.0 and -0.0 compare
        // equal and match. Example: a = {1.0, NaN}, b = {1.0, NaN}, aFromIndex 0, aToIndex 2,
        // bFromIndex 0 returns 1.
        while (i != aToIndex && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @return the index of the first mismatch between the two arrays,
     *         {@code aTo} if no mismatch is found
     */
    public static int mismatch(double[] a, int aTo, double[] b) {
        // Compares a[0..aTo) with b[0..aTo); a NaN at any compared index stops the scan there.
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return the index of the first mismatch between the two arrays,
     *         {@code a.length} if no mismatch is found
     */
    public static int mismatch(double[] a, double[] b) {
        // Bounded by a.length only; a shorter b throws once the common prefix runs out. A NaN
        // stops the scan even when a and b are the same array.
        int aTo = a.length;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return the index in {@code a} just past the last mismatch between the two
     *         arrays, {@code aFromIndex} if no mismatch is found
     */
    public static int mismatchBackwards(double[] a, int aFromIndex, int aToIndex,
                                        double[] b, int bToIndex) {
        // Range ends aligned; the b index of the result is result - aToIndex + bToIndex. A NaN at
        // aToIndex - 1 returns aToIndex at once.
        int i = aToIndex;
        int j = bToIndex;
        while (i != aFromIndex && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @return the index just past the last mismatch between the two arrays,
     *         {@code 0} if no mismatch is found
     */
    public static int mismatchBackwards(double[] a, int aTo, double[] b) {
        // Same indices below aTo in both arrays, not aligned to b's end; NaN counts as a mismatch.
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return the index just past the last mismatch between the two arrays,
     *         {@code 0} if no mismatch is found
     */
    public static int mismatchBackwards(double[] a, double[] b) {
        // Reads indices below a.length in both arrays; a shorter b throws on the first read when a
        // is non-empty.
        int aTo = a.length;
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(double[] a, int aFromIndex, int aToIndex,
                                double[] b, int bFromIndex, int bToIndex) {
        // Because NaN != NaN, a range holding NaN is never equal, even to itself. Ranges that
        // differ only in the sign of zero are equal.
        if (aToIndex - aFromIndex != bToIndex - bFromIndex) return false;
        int i = aFromIndex;
        int j = bFromIndex;
        while (i != aToIndex && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aToIndex) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @param bTo   the length of the second array to be tested
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(double[] a, int aTo, double[] b, int bTo) {
        // bTo only feeds the length check. Any NaN in the prefix makes the result false.
        if (aTo != bTo) return false;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aTo) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(double[] a, double[] b) {
        // The length check keeps the loop inside b. equal(a, a) is false when a holds a NaN.
        int aTo = a.length;
        if (aTo != b.length) return false;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aTo) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(double[] a, int aFromIndex, int aToIndex,
                                         double[] b, int bFromIndex, int bToIndex) {
        // Same result as equal over the same ranges, including false for any NaN, reading from the
        // ends first.
        if (aToIndex - aFromIndex != bToIndex - bFromIndex) return false;
        int i = aToIndex;
        int j = bToIndex;
        while (i != aFromIndex && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != aFromIndex) return false;
        return true;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @param bTo   the length of the second array to be tested
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(double[] a, int aTo, double[] b, int bTo) {
        // bTo only feeds the length check; a NaN anywhere below aTo gives false.
        if (aTo != bTo) return false;
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != 0) return false;
        return true;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(double[] a, double[] b) {
        // Equal lengths are checked first, so j tracks i; a NaN anywhere gives false.
        int aTo = a.length;
        int bTo = b.length;
        if (aTo != bTo) return false;
        int i = aTo;
        int j = bTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != 0) return false;
        return true;
    }
    
    // float version
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @return the index in {@code a} of the first mismatch between the two arrays,
     *         {@code aToIndex} if no mismatch is found
     */
    public static int mismatch(float[] a, int aFromIndex, int aToIndex,
                               float[] b, int bFromIndex) {
        // Same range contract as the Object version: aFromIndex <= aToIndex, and b needs aToIndex
        // - aFromIndex elements from bFromIndex unless a mismatch comes first.
        int i = aFromIndex;
        int j = bFromIndex;
        // Same float rules as the double version: a NaN element is always a mismatch, even against
        // NaN, and 0.0f matches -0.0f.
        while (i != aToIndex && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @return the index of the first mismatch between the two arrays,
     *         {@code aTo} if no mismatch is found
     */
    public static int mismatch(float[] a, int aTo, float[] b) {
        // Compares a[0..aTo) with b[0..aTo); a NaN at any compared index stops the scan there.
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return the index of the first mismatch between the two arrays,
     *         {@code a.length} if no mismatch is found
     */
    public static int mismatch(float[] a, float[] b) {
        // Bounded by a.length only; a shorter b throws once the common prefix runs out. A NaN
        // stops the scan even when a and b are the same array.
        int aTo = a.length;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return the index in {@code a} just past the last mismatch between the two
     *         arrays, {@code aFromIndex} if no mismatch is found
     */
    public static int mismatchBackwards(float[] a, int aFromIndex, int aToIndex,
                                        float[] b, int bToIndex) {
        // Range ends aligned; the b index of the result is result - aToIndex + bToIndex.
        int i = aToIndex;
        int j = bToIndex;
        while (i != aFromIndex && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @return the index just past the last mismatch between the two arrays,
     *         {@code 0} if no mismatch is found
     */
    public static int mismatchBackwards(float[] a, int aTo, float[] b) {
        // Same indices below aTo in both arrays, not aligned to b's end; NaN counts as a mismatch.
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return the index just past the last mismatch between the two arrays,
     *         {@code 0} if no mismatch is found
     */
    public static int mismatchBackwards(float[] a, float[] b) {
        // Reads indices below a.length in both arrays; a shorter b throws on the first read when a
        // is non-empty.
        int aTo = a.length;
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(float[] a, int aFromIndex, int aToIndex,
                                float[] b, int bFromIndex, int bToIndex) {
        // Because NaN != NaN, a range holding NaN is never equal, even to itself; 0.0f and -0.0f
        // match.
        if (aToIndex - aFromIndex != bToIndex - bFromIndex) return false;
        int i = aFromIndex;
        int j = bFromIndex;
        while (i != aToIndex && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aToIndex) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @param bTo   the length of the second array to be tested
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(float[] a, int aTo, float[] b, int bTo) {
        // bTo only feeds the length check; any NaN in the prefix makes the result false.
        if (aTo != bTo) return false;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aTo) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(float[] a, float[] b) {
        // The length check keeps the loop inside b. equal(a, a) is false when a holds a NaN.
        int aTo = a.length;
        if (aTo != b.length) return false;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aTo) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(float[] a, int aFromIndex, int aToIndex,
                                         float[] b, int bFromIndex, int bToIndex) {
        // Same result as equal over the same ranges, including false for any NaN, reading from the
        // ends first.
        if (aToIndex - aFromIndex != bToIndex - bFromIndex) return false;
        int i = aToIndex;
        int j = bToIndex;
        while (i != aFromIndex && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != aFromIndex) return false;
        return true;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @param bTo   the length of the second array to be tested
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(float[] a, int aTo, float[] b, int bTo) {
        // bTo only feeds the length check; a NaN anywhere below aTo gives false.
        if (aTo != bTo) return false;
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != 0) return false;
        return true;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(float[] a, float[] b) {
        // Equal lengths are checked first, so j tracks i; a NaN anywhere gives false.
        int aTo = a.length;
        int bTo = b.length;
        if (aTo != bTo) return false;
        int i = aTo;
        int j = bTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != 0) return false;
        return true;
    }
    
    // int version
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @return the index in {@code a} of the first mismatch between the two arrays,
     *         {@code aToIndex} if no mismatch is found
     */
    public static int mismatch(int[] a, int aFromIndex, int aToIndex,
                               int[] b, int bFromIndex) {
        // Same range contract as the Object version, with ints compared by value: aFromIndex <=
        // aToIndex, and b needs aToIndex - aFromIndex elements from bFromIndex.
        int i = aFromIndex;
        int j = bFromIndex;
        while (i != aToIndex && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @return the index of the first mismatch between the two arrays,
     *         {@code aTo} if no mismatch is found
     */
    public static int mismatch(int[] a, int aTo, int[] b) {
        // Compares a[0..aTo) with b[0..aTo); b must hold aTo elements unless a mismatch comes
        // first.
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return the index of the first mismatch between the two arrays,
     *         {@code a.length} if no mismatch is found
     */
    public static int mismatch(int[] a, int[] b) {
        // Bounded by a.length only: a longer b's tail is ignored, and a shorter b throws once the
        // common prefix runs out.
        int aTo = a.length;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return the index in {@code a} just past the last mismatch between the two
     *         arrays, {@code aFromIndex} if no mismatch is found
     */
    public static int mismatchBackwards(int[] a, int aFromIndex, int aToIndex,
                                        int[] b, int bToIndex) {
        // Range ends aligned; the b index of the result is result - aToIndex + bToIndex.
        int i = aToIndex;
        int j = bToIndex;
        while (i != aFromIndex && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @return the index just past the last mismatch between the two arrays,
     *         {@code 0} if no mismatch is found
     */
    public static int mismatchBackwards(int[] a, int aTo, int[] b) {
        // Same indices below aTo in both arrays, not aligned to b's end.
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return the index just past the last mismatch between the two arrays,
     *         {@code 0} if no mismatch is found
     */
    public static int mismatchBackwards(int[] a, int[] b) {
        // Reads indices below a.length in both arrays; a shorter b throws on the first read when a
        // is non-empty.
        int aTo = a.length;
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(int[] a, int aFromIndex, int aToIndex,
                                int[] b, int bFromIndex, int bToIndex) {
        // Unequal range lengths return false before any read; each range must have from <= to.
        if (aToIndex - aFromIndex != bToIndex - bFromIndex) return false;
        int i = aFromIndex;
        int j = bFromIndex;
        while (i != aToIndex && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aToIndex) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @param bTo   the length of the second array to be tested
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(int[] a, int aTo, int[] b, int bTo) {
        // bTo only feeds the length check; both arrays must hold aTo elements.
        if (aTo != bTo) return false;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aTo) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(int[] a, int[] b) {
        // The length check keeps the loop inside b; two empty arrays are equal.
        int aTo = a.length;
        if (aTo != b.length) return false;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aTo) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(int[] a, int aFromIndex, int aToIndex,
                                         int[] b, int bFromIndex, int bToIndex) {
        // Same result as equal over the same ranges, reading from the ends first.
        if (aToIndex - aFromIndex != bToIndex - bFromIndex) return false;
        int i = aToIndex;
        int j = bToIndex;
        while (i != aFromIndex && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != aFromIndex) return false;
        return true;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @param bTo   the length of the second array to be tested
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(int[] a, int aTo, int[] b, int bTo) {
        // bTo only feeds the length check; reads run from index aTo - 1 down in both arrays.
        if (aTo != bTo) return false;
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != 0) return false;
        return true;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(int[] a, int[] b) {
        // Equal lengths are checked first, so j tracks i and stays inside b.
        int aTo = a.length;
        int bTo = b.length;
        if (aTo != bTo) return false;
        int i = aTo;
        int j = bTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != 0) return false;
        return true;
    }
    
    // long version
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @return the index in {@code a} of the first mismatch between the two arrays,
     *         {@code aToIndex} if no mismatch is found
     */
    public static int mismatch(long[] a, int aFromIndex, int aToIndex,
                               long[] b, int bFromIndex) {
        // Same range contract as the Object version, with longs compared by value. Indices stay
        // int, so ranges are limited to int positions.
        int i = aFromIndex;
        int j = bFromIndex;
        while (i != aToIndex && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @return the index of the first mismatch between the two arrays,
     *         {@code aTo} if no mismatch is found
     */
    public static int mismatch(long[] a, int aTo, long[] b) {
        // Compares a[0..aTo) with b[0..aTo); b must hold aTo elements unless a mismatch comes
        // first.
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return the index of the first mismatch between the two arrays,
     *         {@code a.length} if no mismatch is found
     */
    public static int mismatch(long[] a, long[] b) {
        // Bounded by a.length only: a longer b's tail is ignored, and a shorter b throws once the
        // common prefix runs out.
        int aTo = a.length;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return the index in {@code a} just past the last mismatch between the two
     *         arrays, {@code aFromIndex} if no mismatch is found
     */
    public static int mismatchBackwards(long[] a, int aFromIndex, int aToIndex,
                                        long[] b, int bToIndex) {
        // Range ends aligned; the b index of the result is result - aToIndex + bToIndex.
        int i = aToIndex;
        int j = bToIndex;
        while (i != aFromIndex && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @return the index just past the last mismatch between the two arrays,
     *         {@code 0} if no mismatch is found
     */
    public static int mismatchBackwards(long[] a, int aTo, long[] b) {
        // Same indices below aTo in both arrays, not aligned to b's end.
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return the index just past the last mismatch between the two arrays,
     *         {@code 0} if no mismatch is found
     */
    public static int mismatchBackwards(long[] a, long[] b) {
        // Reads indices below a.length in both arrays; a shorter b throws on the first read when a
        // is non-empty.
        int aTo = a.length;
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(long[] a, int aFromIndex, int aToIndex,
                                long[] b, int bFromIndex, int bToIndex) {
        // Unequal range lengths return false before any read; each range must have from <= to.
        if (aToIndex - aFromIndex != bToIndex - bFromIndex) return false;
        int i = aFromIndex;
        int j = bFromIndex;
        while (i != aToIndex && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aToIndex) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @param bTo   the length of the second array to be tested
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(long[] a, int aTo, long[] b, int bTo) {
        // bTo only feeds the length check; both arrays must hold aTo elements.
        if (aTo != bTo) return false;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aTo) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(long[] a, long[] b) {
        // The length check keeps the loop inside b; two empty arrays are equal.
        int aTo = a.length;
        if (aTo != b.length) return false;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aTo) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(long[] a, int aFromIndex, int aToIndex,
                                         long[] b, int bFromIndex, int bToIndex) {
        // Same result as equal over the same ranges, reading from the ends first.
        if (aToIndex - aFromIndex != bToIndex - bFromIndex) return false;
        int i = aToIndex;
        int j = bToIndex;
        while (i != aFromIndex && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != aFromIndex) return false;
        return true;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @param bTo   the length of the second array to be tested
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(long[] a, int aTo, long[] b, int bTo) {
        // bTo only feeds the length check; reads run from index aTo - 1 down in both arrays.
        if (aTo != bTo) return false;
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != 0) return false;
        return true;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(long[] a, long[] b) {
        // Equal lengths are checked first, so j tracks i and stays inside b.
        int aTo = a.length;
        int bTo = b.length;
        if (aTo != bTo) return false;
        int i = aTo;
        int j = bTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != 0) return false;
        return true;
    }
    
    // short version
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @return the index in {@code a} of the first mismatch between the two arrays,
     *         {@code aToIndex} if no mismatch is found
     */
    public static int mismatch(short[] a, int aFromIndex, int aToIndex,
                               short[] b, int bFromIndex) {
        // shorts are promoted to int for ==, which matches exactly when the values are equal. Same
        // range contract as the Object version.
        int i = aFromIndex;
        int j = bFromIndex;
        while (i != aToIndex && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @return the index of the first mismatch between the two arrays,
     *         {@code aTo} if no mismatch is found
     */
    public static int mismatch(short[] a, int aTo, short[] b) {
        // Compares a[0..aTo) with b[0..aTo); b must hold aTo elements unless a mismatch comes
        // first.
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the first mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return the index of the first mismatch between the two arrays,
     *         {@code a.length} if no mismatch is found
     */
    public static int mismatch(short[] a, short[] b) {
        // Bounded by a.length only: a longer b's tail is ignored, and a shorter b throws once the
        // common prefix runs out.
        int aTo = a.length;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return the index in {@code a} just past the last mismatch between the two
     *         arrays, {@code aFromIndex} if no mismatch is found
     */
    public static int mismatchBackwards(short[] a, int aFromIndex, int aToIndex,
                                        short[] b, int bToIndex) {
        // Range ends aligned; the b index of the result is result - aToIndex + bToIndex.
        int i = aToIndex;
        int j = bToIndex;
        while (i != aFromIndex && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @return the index just past the last mismatch between the two arrays,
     *         {@code 0} if no mismatch is found
     */
    public static int mismatchBackwards(short[] a, int aTo, short[] b) {
        // Same indices below aTo in both arrays, not aligned to b's end.
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Finds the last mismatch between two arrays.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return the index just past the last mismatch between the two arrays,
     *         {@code 0} if no mismatch is found
     */
    public static int mismatchBackwards(short[] a, short[] b) {
        // Reads indices below a.length in both arrays; a shorter b throws on the first read when a
        // is non-empty.
        int aTo = a.length;
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        return i;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(short[] a, int aFromIndex, int aToIndex,
                                short[] b, int bFromIndex, int bToIndex) {
        // Unequal range lengths return false before any read; each range must have from <= to.
        if (aToIndex - aFromIndex != bToIndex - bFromIndex) return false;
        int i = aFromIndex;
        int j = bFromIndex;
        while (i != aToIndex && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aToIndex) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @param bTo   the length of the second array to be tested
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(short[] a, int aTo, short[] b, int bTo) {
        // bTo only feeds the length check; both arrays must hold aTo elements.
        if (aTo != bTo) return false;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aTo) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equal(short[] a, short[] b) {
        // The length check keeps the loop inside b; two empty arrays are equal.
        int aTo = a.length;
        if (aTo != b.length) return false;
        int i = 0;
        int j = 0;
        while (i != aTo && a[i] == b[j]) {
            i++;
            j++;
        }
        if (i == aTo) return true;
        return false;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a             first array
     * @param aFromIndex    starting index (inclusive) of the search range in
     *                      {@code a}
     * @param aToIndex      ending index (exclusive) of the search range in {@code a}
     * @param b             second array
     * @param bFromIndex    starting index (inclusive) of the search range in
     *                      {@code b}
     * @param bToIndex      ending index (exclusive) of the search range in {@code b}
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(short[] a, int aFromIndex, int aToIndex,
                                         short[] b, int bFromIndex, int bToIndex) {
        // Same result as equal over the same ranges, reading from the ends first.
        if (aToIndex - aFromIndex != bToIndex - bFromIndex) return false;
        int i = aToIndex;
        int j = bToIndex;
        while (i != aFromIndex && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != aFromIndex) return false;
        return true;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param aTo   the length of the first array to be tested
     * @param b     the second array to be tested for a mismatch
     * @param bTo   the length of the second array to be tested
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(short[] a, int aTo, short[] b, int bTo) {
        // bTo only feeds the length check; reads run from index aTo - 1 down in both arrays.
        if (aTo != bTo) return false;
        int i = aTo;
        int j = aTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != 0) return false;
        return true;
    }
    
    /** Determines whether two arrays are equal.
     *
     * @param a     the first array to be tested for a mismatch
     * @param b     the second array to be tested for a mismatch
     * @return {@code true} if the two arrays are equal, otherwise {@code false}
     */
    public static boolean equalBackwards(short[] a, short[] b) {
        // Equal lengths are checked first, so j tracks i and stays inside b.
        int aTo = a.length;
        int bTo = b.length;
        if (aTo != bTo) return false;
        int i = aTo;
        int j = bTo;
        while (i != 0 && a[i - 1] == b[j - 1]) {
            i--;
            j--;
        }
        if (i != 0) return false;
        return true;
    }
}

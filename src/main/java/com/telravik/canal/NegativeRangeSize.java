package com.telravik.canal;

/**
 * An attempt was made to allocate a range of negative size.
 */
@SuppressWarnings("serial")
public final
class NegativeRangeSize
        extends RuntimeException {

    /**
     * Unchecked, so allocating methods can throw it without declaring it.
     */
    public
    NegativeRangeSize(String message) {
        super(message);
    }

    public
    NegativeRangeSize() {}
}

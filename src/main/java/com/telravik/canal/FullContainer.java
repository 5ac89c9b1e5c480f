package com.telravik.canal;

/**
 * A collection has run out of space to store items.
 */
@SuppressWarnings("serial")
public final
class FullContainer
        extends RuntimeException {

    /**
     * Unchecked, so insert methods can throw it without declaring it.
     */
    public
    FullContainer(String message) {
        super(message);
    }

    public
    FullContainer() {}
}

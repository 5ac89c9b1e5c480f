package com.telravik.stream.base16;

/**
 * Exception for text that is not a valid {@link Base16} encoding.
 */
public final
class InvalidBase16Encoding extends Exception {

    /**
     * Fixed stream identifier; changing it breaks reading instances serialized earlier.
     */
    static final long serialVersionUID = -2816394075716254233L;

    /**
     * Constructs an <code>InvalidBase16Encoding</code>.
     * @param message the text is invalid because of this.
     */
    public InvalidBase16Encoding(String message) {
        // Base16 puts the odd length, or the bad index and whole text, here.
        super(message);
    }

    /**
     * Constructs an <code>InvalidBase16Encoding</code>.
     */
    public InvalidBase16Encoding() {
    }
}

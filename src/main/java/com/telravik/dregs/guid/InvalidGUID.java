package com.telravik.dregs.guid;

/**
 * Exception for an invalid <code><a href='GUID.html'>GUID</a></code>.
 */
public final
class InvalidGUID extends Exception {

    /**
     * Constructs an <code>InvalidGUID</code>.
     * @param message the <a href='GUID.html'>GUID</a> is invalid because of
     * this.
     */
    public InvalidGUID(String message) {
        // GUID(String) puts the rejected text and its decoded length in this message.
        super(message);
    }

    /**
     * Constructs an <code>InvalidGUID</code>.
     */
    public InvalidGUID() {
    }
}

package com.telravik.h2o;

/**
 * A checked exception reached a method that declares none.
 */
public final
class UnexpectedException
        extends RuntimeException {

    /**
     * Fixed stream identifier; changing it breaks reading instances serialized earlier.
     */
    static final long serialVersionUID = 3092437181568904417L;

    /**
     * Unchecked, so the wrapping method needs no throws clause; the original is the cause.
     */
    public
    UnexpectedException(final Exception cause) {
        super(cause);
    }
}

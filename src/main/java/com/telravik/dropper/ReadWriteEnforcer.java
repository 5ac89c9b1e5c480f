package com.telravik.dropper;

/**
 * Reader/writer lock enforcer of a store. Each list makes its own, and nothing is asked of it yet.
 */
public final class ReadWriteEnforcer {

    /**
     * Holds no state, so any two instances behave alike.
     */
    public ReadWriteEnforcer() {}
}

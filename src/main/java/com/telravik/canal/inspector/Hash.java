package com.telravik.canal.inspector;

import com.telravik.canal.Inspector;

import java.io.Serializable;

/**
 * Computes the hash code of an input set.
 */
public final class Hash extends Inspector implements Serializable {
    static final long serialVersionUID = -2499143689915091192L;
    
    private int hash;
    
    // Object
    
    public boolean equals(final Object o) {
        // Casts without checking, so an argument of another type throws ClassCastException instead
        // of returning false.
        return equals((Hash)o);
    }

    public int hashCode() { return hash; }

    // Inspector
    
    public boolean evaluate(final Object key, final Object item) {
        // Adding key hashes gives the same total in any order; always returns false so every
        // element is visited.
        hash += key.hashCode();
        return false;
    }

    // Hash

    public boolean equals(final Hash h) { return hash == h.hash; }
}

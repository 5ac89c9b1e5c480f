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
        // An argument of another type, or null, is not equal.
        return o instanceof Hash && equals((Hash)o);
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

package com.telravik.canal.inspector;

import com.telravik.canal.Inspector;

import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Serializes elements of the set.
 */
public final class Serializer extends Inspector {
    private ObjectOutputStream out;
    
    /**
     * Construct a serializer inspector.
     * 
     * @param out       destination stream
     */
    public Serializer(final ObjectOutputStream out) { this.out = out; }

    public boolean evaluate(final Object key, final Object item)
        throws IOException {
        // Writes only the item; the key is not written.
        out.writeObject(item);
        return false;
    }
}

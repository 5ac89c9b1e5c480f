package com.telravik.canal.inspector;

import com.telravik.canal.Inspector;

import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Serializes elements of the set.
 */
public final class PairSerializer extends Inspector {
    private ObjectOutputStream out;
    
    /**
     * Construct a serializer inspector.
     * 
     * @param out       destination stream
     */
    public PairSerializer(final ObjectOutputStream out) { this.out = out; }

    public boolean evaluate(final Object key, final Object item)
        throws IOException {
        // Writes the key and then the item; a reader must read them in that same order.
        out.writeObject(key);
        out.writeObject(item);
        // Returns false so every element is serialized.
        return false;
    }
}

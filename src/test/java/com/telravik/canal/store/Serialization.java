/*
 * Copies an object through Java serialization: it writes the object to an in-memory byte stream
 * and reads a new object graph back from those bytes.
 */
package com.telravik.canal.store;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Test helper: writes an object to bytes and reads it back. */
public final class Serialization {
    private Serialization() {}

    public static Object roundTrip(final Object o) throws Exception {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(o);
        // Closing flushes the buffered bytes, so toByteArray sees the whole stream; an
        // unserializable object anywhere in the graph makes writeObject throw.
        out.close();
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }
}

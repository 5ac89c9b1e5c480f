package com.telravik.dregs.enum_;

import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.algorithms.Using;

import java.util.Enumeration;

/** A source that wraps a java.util.Enumeration. */
public final
class EnumerationSource extends Source {

    private Class       key_type;
    private Class       value_type;
    private Enumeration src;
    private int         size;
    
    /**
     * Constructs an {@code EnumerationSource}.
     * @param key_type the key type of the elements of the {@code Enumeration}.
     * @param value_type the value type of the elements of the {@code Enumeration}.
     * @param src the wrapped {@code Enumeration}.
     * @param size the number of elements in {@code src}.
     */
    public
    EnumerationSource(final Class key_type, final Class value_type,
                      final Enumeration src, final int size) {
        this.key_type = key_type;
        this.value_type = value_type;
        this.src = src;
        this.size = size;
    }

    /**
     * Constructs an {@code EnumerationSource}.
     * @param src the wrapped {@code Enumeration}.
     * @param size the number of elements in {@code src}.
     */
    public
    EnumerationSource(final Enumeration src, final int size) {
        this(Object.class, Object.class, src, size);
    }

    public
    int hashCode() {
        return src.hashCode();
    }
    
    public
    String toString() {
        return src.toString();
    }

    public
    Class getKeyType() { return key_type; }
    
    public
    Class getValueType() { return value_type; }
    
    public
    boolean isEmpty() {
        // Emptiness comes from the wrapped enumeration, not from size.
        return src.hasMoreElements() ? false : true;
    }
    
    /**
     * Gives the size field. It is only as accurate as the constructor argument, less one per
     * element that inspect consumes.
     */
    public
    int count() { return size; }

    public
    Object inspect(final Inspector inspector) throws Exception {
        // Consumes src and passes each element as both key and value. The accepted element is
        // already consumed when returned; null also means src ran out.
        while (src.hasMoreElements()) {
            -- size;
            final Object elt = src.nextElement();
            if (inspector.evaluate(elt, elt)) { return elt; }
        }
        return null;
    }
    
    public
    boolean equals(final Source source) {
        if (size != source.count()) { return false; }
        // After this call count reports 0 whatever the outcome.
        size = 0;
        // The inspector stops at the first element that does not match.
        final Object x = Using.inspect(source, new Inspector() {
            public
            boolean evaluate(final Object key, final Object value) {
                // An element whose key and value differ stops at once without reading src.
                // Otherwise one element is pulled from src and must match.
                if (key == value || key.equals(value)) {
                    final Object y = src.nextElement();
                    if (y == value || y.equals(value)) { return false; }
                }
                return true;
            }
        });
        return x == null;
    }
}

/*
 * Checks inspectors used as predicates and as actions. Logic inspectors combine two others, and
 * AND and OR short-circuit. Comparison inspectors test the value argument, except Contains, which
 * tests the key. Selectors pick items by position, and action inspectors hash or serialize each
 * item they see. The last test shows how Using.inspect reports a failing inspector: checked
 * exceptions arrive wrapped in UnexpectedException, and unchecked ones arrive as they are.
 */
package com.telravik.canal.inspector;

import com.telravik.canal.Inspector;
import com.telravik.canal.algorithms.Copying;
import com.telravik.canal.algorithms.Using;
import com.telravik.canal.drain.ArrayAppender;
import com.telravik.canal.source.ArrayPairSource;
import com.telravik.canal.source.ArraySource;
import com.telravik.canal.store.ListCollection;
import com.telravik.h2o.UnexpectedException;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Job 5: inspectors, predicates and actions. */
public class InspectorsTest {

    /**
     * YES accepts every pair; NO, its negation, accepts none.
     */
    private static final Inspector YES = All.INSTANCE;
    private static final Inspector NO = new NOT(All.INSTANCE);
    private static final Object[] ITEMS = { "a", "b", "c", "d" };

    /**
     * Copies the ITEMS that the test accepts, in source order, and renders them as a list.
     */
    private static String selected(final Inspector test) throws Exception {
        final ArrayAppender out = new ArrayAppender();
        Copying.copyIf(new ArraySource(ITEMS), out, test);
        return new ArraySource(out.values(), out.end()).toString();
    }

    @Test
    public void job5PredicatesAndActions() throws Exception {
        assertTrue(new AND(YES, YES).evaluate("k", "v"));
        assertFalse(new AND(YES, NO).evaluate("k", "v"));
        assertTrue(new OR(NO, YES).evaluate("k", "v"));
        assertFalse(new OR(NO, NO).evaluate("k", "v"));
        assertTrue(new XOR(YES, NO).evaluate("k", "v"));
        assertFalse(new XOR(YES, YES).evaluate("k", "v"));
        // Equal tests the value argument, not the key, so "v" as a key with value "w" fails.
        assertTrue(new Equal("v").evaluate("k", "v"));
        assertFalse(new Equal("v").evaluate("v", "w"));
        // NotEqual treats two nulls as equal, so it answers false here.
        assertFalse(new NotEqual(null).evaluate("k", null));
        assertTrue(new NotEqual("v").evaluate("v", "w"));
        // Any accepts a value found among the source's items, here with a null key.
        assertTrue(new Any(new ArraySource(ITEMS)).evaluate(null, "c"));
        assertFalse(new Any(new ArraySource(ITEMS)).evaluate(null, "z"));
        final ListCollection domain = new ListCollection();
        domain.insert("k", "v");
        // Contains tests the key against the collection's keys: "k" is a key, while "v" is only a
        // value.
        assertTrue(new Contains(domain).evaluate("k", "other"));
        assertFalse(new Contains(domain).evaluate("v", "v"));

        // Nth counts from zero, so 2 stops on the third item.
        assertEquals("c", new ArraySource(ITEMS).inspect(new Nth(2)));
        // Selected keeps source order whatever order its positions come in, so {3, 1} gives [b,
        // d].
        assertEquals("[b, d]", selected(new Selected(new int[] { 3, 1 })));
        assertEquals("[a, b, c, d]", selected(YES));

        // Hash sums the item hash codes, so the same items in either order hash alike.
        final Hash forwards = new Hash();
        final Hash backwards = new Hash();
        new ArraySource(ITEMS).inspect(forwards);
        new ArraySource(new Object[] { "d", "c", "b", "a" }).inspect(backwards);
        assertTrue(forwards.equals(backwards));
        assertEquals("a".hashCode() + "b".hashCode() + "c".hashCode() + "d".hashCode(), forwards.hashCode());

        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final ObjectOutputStream out = new ObjectOutputStream(bytes);
        // Serializer writes each value, and PairSerializer writes each key and then its value, so
        // the stream reads back a, b, k, v.
        new ArraySource(new Object[] { "a", "b" }).inspect(new Serializer(out));
        new ArrayPairSource(new Object[] { "k" }, new Object[] { "v" }).inspect(new PairSerializer(out));
        out.close();
        final ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        assertEquals("a", in.readObject());
        assertEquals("b", in.readObject());
        assertEquals("k", in.readObject());
        assertEquals("v", in.readObject());
    }

    @Test
    public void andOrSkipTheSecondInspector() throws Exception {
        final ArrayAppender out = new ArrayAppender();
        // AND stops at a false first inspector and OR stops at a true one, so x and y never reach
        // their Insert. XOR needs both answers, so only z is inserted.
        new AND(NO, new Insert(out)).evaluate("k", "x");
        new OR(YES, new Insert(out)).evaluate("k", "y");
        new XOR(YES, new Insert(out)).evaluate("k", "z");
        assertEquals("[z]", new ArraySource(out.values(), out.end()).toString());
    }

    @Test
    public void inspectorFailuresReachTheCallerOfUsing() throws Exception {
        final ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream());
        try {
            // A plain Object is not serializable, so writing it fails with
            // NotSerializableException, which arrives as the cause of the wrapper.
            Using.inspect(new ArraySource(new Object[] { new Object() }), new Serializer(out));
            fail();
        } catch (final UnexpectedException e) {
            assertTrue(e.getCause() instanceof NotSerializableException);
        }
        try {
            // Equal with a null operand throws NullPointerException on the first item.
            Using.inspect(new ArraySource(ITEMS), new Equal(null));
            fail();
        } catch (final NullPointerException e) {
            // unchecked, so not wrapped
        }
    }
}

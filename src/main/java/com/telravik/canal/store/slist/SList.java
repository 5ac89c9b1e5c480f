package com.telravik.canal.store.slist;

import com.telravik.canal.Drain;
import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.Store;
import com.telravik.canal.algorithms.Reading;
import com.telravik.canal.algorithms.Using;
import com.telravik.canal.inspector.Equal;
import com.telravik.dropper.ReadWriteEnforcer;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * singly-linked list.
 */
public final class SList extends Store implements Serializable {
	static final long serialVersionUID = -528277060188752200L;

	/**
	 * links <code>before</code> to <code>after</code>.
	 * @param before		node whose next pointer is set.
	 * @param after		node to follow <code>before</code>.
	 */
	private static void _join(
		final Iterator before, final Iterator after) {
		before.next = after;
	}

	/**
	 * creates a sentinel.
	 * @return      new sentinel node.
	 */
	private static Iterator _makeSentinel() {
		final Iterator sentinel = Iterator.alloc(null);
		// The sentinel points to itself, so an empty list is one whose sentinel next is the
		// sentinel, and every loop stops on reaching it.
		_join(sentinel, sentinel);
		return sentinel;
	}

	/** value type */
	private Class value_type;

	/** sentinel node pointer */
	private Iterator sentinel;

	/** number of nodes */
	private int size;

	/** transient reader/writer lock enforcer. */
	private transient ReadWriteEnforcer enforcer;


	/**
	 * constructs a list initialized in the supplied <code>type</code>.
	 * @param type
	 *         Type for values.
	 * @param sentinel
	 *         Empty list sentinel.
	 * @param size
	 *         Size of the list.
	 */
	private SList(
		final Class type, final Iterator sentinel, final int size) {
		this.value_type = type;
		this.sentinel = sentinel;
		this.size = size;
		enforcer = new ReadWriteEnforcer();
	}

	/**
	 * constructs an empty list initialized in the supplied <code>type</code>.
	 * @param type
	 *         Type for values.
	 */
	public SList(final Class type) { this(type, _makeSentinel(), 0); }

    /**
     * constructs an empty list initialized in the <code>Object</code> value type.
     */
    public SList() {
        this(Object.class);
    }

	/**
	 * disposes of <code>cursor.next</code>.
	 * @param cursor
	 *         Node in this list.
	 */
	private void _removeNextNode(final Iterator cursor) {
		// Passed the last node, whose next is the sentinel, this removes nothing, so the sentinel
		// is never freed.
		final Iterator old = cursor.next;
		if (old == sentinel) return;
		_join(cursor, old.next);
		Iterator.free(old);
		size--;
	}

    // Store

    public int hashCode() {
        int hash = 0;
		for (Iterator cursor = sentinel, node = sentinel.next();
			 node != cursor; node = node.next()) {
        	// The hash is the sum of element hashes, so it does not depend on order; a null
        	// element throws NullPointerException.
        	hash += node.value().hashCode();
        }
        return hash;
    }

    public String toString() {
    	return Reading.writeList(this);
    }
    
    public Class getKeyType() { return getValueType(); }

    public Class getValueType() {
    	return value_type;
    }
    
    public boolean isEmpty() {
    	return size == 0;
    }

    public int count() {
    	return size;
    }

    public Object inspect(final Inspector criterion) throws Exception {
		for (Iterator scan = sentinel, cursor = sentinel.next();
			 cursor != scan; cursor = cursor.next()) {
			// Each element is passed as both key and value, since a list has no separate keys.
			if (criterion.evaluate(cursor.value(), cursor.value()))
				return cursor.value();
        }
        return null;
    }

    public boolean equals(final Source that) {
        // Counts are compared first so that a longer other source cannot match only a prefix of
        // this list.
        return size == that.count() && null == Using.inspect(that,
        	new Mismatch(this.sentinel.next(), this.sentinel));
    }

    public int removeIf(final Inspector criterion) throws Exception {
    	final int n = size;
    	Iterator before = sentinel;
		for (Iterator scan = sentinel, cursor = sentinel.next();
			 cursor != scan; ) {
			final Object value = cursor.value();
			// On removal, before stays put and the next cursor is read from it again, because the
			// removed node has already been returned to the pool.
			if (criterion.evaluate(value, value))
				_removeNextNode(before);
			else
				before = cursor;
			cursor = before.next();
        }
		return n - size;
    }
    
    public Object pop() {
    	// On an empty list this reads the sentinel, whose value is null, and removes nothing.
    	final Object value = sentinel.next().value();
    	_removeNextNode(sentinel);
		return value;
    }
    
    public void clean() {
    	for (Iterator cursor = sentinel, node = sentinel.next();
    		 node != cursor; ) {
    		// The next pointer must be read before freeing, because free overwrites next with the
    		// pool link.
    		final Iterator old = node;
    		node = node.next();
    		Iterator.free(old);
    	}
    	// Every node has been freed, so the sentinel is relinked to itself to mark the list empty.
    	_join(sentinel, sentinel);
    	size = 0;
    }
    
    
    // SList

    /**
     * constructs a shallow copy of <code>this</code> list.
     * @return      copy of <code>this</code> list.
     */
    public SList copy() {
        // build copy list
        final Iterator copy_sentinel = _makeSentinel();
        Iterator before = copy_sentinel;
		for (Iterator cursor = sentinel, node = sentinel.next();
			 node != cursor; node = node.next()) {
        	final Iterator copy_node = Iterator.alloc(node.value());
        	_join(before, copy_node);
        	before = copy_node;
        }
        _join(before, copy_sentinel);

        // The copy shares element objects with this list but not nodes; it gets its own enforcer
        // from the constructor.
        return new SList(value_type, copy_sentinel, size);
    }

    /**
     * forward list iterator.
     */
	public static final class Iterator {
        /**
         * Pop a node from the free pool, or create one if the pool is empty.
         * @param value     value to store in the node.
         * @return      Pointer to the allocated node.
         */
        static synchronized Iterator alloc(final Object value) {
            // Freed nodes are reused before new ones are made; synchronized because the pool is
            // shared by all lists.
            if (null == node_pool)
            	return new Iterator(value);
            final Iterator node = node_pool;
            node_pool = node_pool.next;
            // Clearing next drops the pool link so that a reused node cannot reach other free
            // nodes.
            node.next = null;
            node.value = value;
            return node;
        }
        /**
         * Push an unused node onto the front of the free list.
         * @param node      Pointer to an unused node.
         */
        static synchronized void free(final Iterator node) {
            // The value is cleared so that a pooled node does not keep its element reachable.
            node.value = null;
            node.next = node_pool;
            node_pool = node;
        }
        /** free nodes pool */
        private static Iterator node_pool = null;
        
        /** next node */
        Iterator next;

        /** node value */
        Object value;


        /**
         * construct a node
         * @param value		value to store in the node.
         */
        Iterator(final Object value) { this.value = value; }
        
        /**
         * gets the next node in the list traversal.
         * @return      next node.
         */
        public Iterator next() { return next; }

        /**
         * gets the value stored in this node. 
         * @return      value stored in this node; <code>null</code> if none.
         */
        public Object value() { return value; }
    }

    /**
     * gets an iterator pointing to the first node in the list.
     * @return      pointer to the first node in the list.
     */
    public Iterator begin() { return sentinel.next(); }

    /**
     * gets an iterator pointing to the end of the list.
     * @return      pointer to the end of the list.
     */
    public Iterator end() { return sentinel; }

    /**
     * gets the value of the first element.
     * @return      value of the first element.
     */
    public Object peekFront() {
    	return sentinel.next().value();
    }
    
    /**
     * adds an element to the front of the list.
     * @param value     value to insert into the list.
     */
    public void pushFront(final Object value) {
        final Iterator node = Iterator.alloc(value);
        // The new node is linked to the old first node before the sentinel is moved to it, so the
        // chain is never broken.
        _join(node, sentinel.next());
        _join(sentinel, node);
        size++;
    }
    
    /**
     * removes the first element from the list.
     */
    public void popFront() {
    	_removeNextNode(sentinel);
    }
    
    /** front insertion drain */
    private final class FrontInserter extends Drain {
        public Class getKeyType() { return getValueType(); }
        public Class getValueType() { return SList.this.getValueType(); }
        public void insert(final Object key, final Object value) {
            pushFront(value); }
    }
    /**
     * creates a front-insertion drain.
     * @return      front-insertion drain.
     */
    public Drain prepend() { return new FrontInserter(); }

	/**
	 * private serialization
	 */
	private void writeObject(
		final ObjectOutputStream s) throws IOException {
        // Only the type name, the size and the values are written; nodes and the transient
        // enforcer are rebuilt on reading.
        s.writeUTF(value_type.getName());
        s.writeInt(size);
		for (Iterator scan = sentinel, cursor = sentinel.next();
			 scan != cursor; cursor = cursor.next()) {
	        s.writeObject(cursor.value());
		}
	}

	/**
	 * private deserialization
	 */
	private void readObject(
		final ObjectInputStream s) 
		throws IOException, ClassNotFoundException {
        value_type = Class.forName(s.readUTF());

        sentinel = _makeSentinel();
        size = s.readInt();
        Iterator scan = sentinel;
        // Exactly size values are read back in order, ending with a link to the sentinel to close
        // the ring.
        for (int n = size; n != 0; --n) {
            // Nodes are constructed directly rather than taken from the shared pool.
            final Iterator cursor = new Iterator(s.readObject());
            _join(scan, cursor);
            scan = cursor;
        }
        _join(scan, sentinel);
        
        // The enforcer is transient, so it must be recreated here or it would stay null after
        // deserialization.
        enforcer = new ReadWriteEnforcer();
	}

    /** flags the first element that differs from the matching node of this list */
    private static final class Mismatch extends Inspector {
        
        private Iterator cursor;
        private Iterator last;
        
        Mismatch(final Iterator cursor, final Iterator last) {
            this.cursor = cursor;
            this.last = last;
        }
        /**
         * Each call compares the next node of this list to the value and advances; true flags the
         * first mismatch, which stops the inspection.
         */
        public boolean evaluate(final Object that, final Object value) {
            final Iterator node = cursor;
            cursor = cursor.next();
            // A pair whose key is not the same object as its value counts as a mismatch, because
            // list elements are their own keys.
            if (that == value) {
                final Object expected = node.value();
                // The identity test lets two nulls match; a null list element with a non-null
                // value is a mismatch.
                if (Equal.equal(expected, value))
                    return false;
            }
            return true;
        }
    }

}

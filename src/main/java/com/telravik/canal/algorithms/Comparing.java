/*
 * Static helpers that compare arrays, or slices given as first-inclusive and last-exclusive index
 * ranges, against other arrays or against a Source, either for equality item by item or for
 * inclusion. The array-to-array methods walk both ranges in step. The array-to-Source methods pass
 * an Inspector to Using.inspect that returns true to stop at the first mismatch, and they treat a
 * null result as success. Each full-argument method compares sizes first, and the shorter
 * overloads only default first to 0 and last to the array length. Inclusion uses the Comparison as
 * an ordering: two items match when neither compares before the other, so the walks assume both
 * sides are ordered by it.
 */
package com.telravik.canal.algorithms;

import com.telravik.canal.Comparison;
import com.telravik.canal.Inspector;
import com.telravik.canal.Source;
import com.telravik.canal.inspector.Equal;

/** Compares a pair of source containers.  */
public final
class Comparing {
    private Comparing() {}   // uninstantiable
    
    /** Is a pair of arrays equal? */
    public static
    boolean equal(final Object[] keys,
                  final Object[] values,
                  int first,
                  final int last,
                  final Object[] otherKeys,
                  final Object[] otherValues,
                  int otherFirst,
                  final int otherLast) {
        // When the lengths differ the loop is skipped, and the final test then fails because both
        // ranges cannot be exhausted at once; for example, 2 pairs against 3 pairs gives false.
        if (last - first == otherLast - otherFirst) {
            for (; first != last; first++, otherFirst++) {
                final Object key = keys[first];
                final Object otherKey = otherKeys[otherFirst];
                // A key mismatch breaks before the values are read, which leaves first short of
                // last.
                if (!Equal.equal(key, otherKey)) { break; }
                final Object value = values[first];
                final Object otherValue = otherValues[otherFirst];
                if (!Equal.equal(value, otherValue)) { break; }
            }
        }
        // True only when the loop reached the end without a break; two empty ranges give true.
        return first == last && otherFirst == otherLast;
    }
    
    /** Is a pair of arrays equal? */
    public static
    boolean equal(final Object[] keys,
                  final Object[] values,
                  final int last,
                  final Object[] otherKeys,
                  final Object[] otherValues,
                  final int otherLast) {
        return equal(keys, values,
                     0, last,
                     otherKeys, otherValues,
                     0, otherLast);
    }
    
    /** Is a pair of arrays equal? */
    public static
    boolean equal(final Object[] keys,
                  final Object[] values,
                  final Object[] otherKeys,
                  final Object[] otherValues) {
        // The lengths come from the key arrays, so each values array must be at least as long as
        // its keys array.
        return equal(keys, values,
                     keys.length,
                     otherKeys, otherValues,
                     otherKeys.length);
    }
    
    /** Is an array equal? */
    public static
    boolean equal(Object[] items,
                  int first,
                  final int last,
                  final Object[] otherItems,
                  int otherFirst,
                  final int otherLast) {
        if (last - first == otherLast - otherFirst) {
            for (; first != last; first++, otherFirst++) {
                final Object item = items[first];
                final Object otherItem = otherItems[otherFirst];
                // A break here leaves both indices short of their ends, so the return yields
                // false.
                if (!Equal.equal(item, otherItem)) { break; }
            }
        }
        return first == last && otherFirst == otherLast;
    }
    
    /** Is an array equal? */
    public static
    boolean equal(final Object[] items,
                  final int last,
                  final Object[] otherItems,
                  final int otherLast) {
        return equal(items,
                     0, last,
                     otherItems,
                     0, otherLast);
    }

    /** Is an array equal? */
    public static
    boolean equal(final Object[] items,
                  final Object[] otherItems) {
        return equal(items, items.length, otherItems, otherItems.length);
    }
    
    /** Is a pair of source containers equal? */
    public static
    boolean equal(final Object[] items,
                  int first,
                  final int last,
                  final Source source) {
        // The count check comes first, so with equal counts the inspector reads exactly
        // items[first] through items[last-1] and never runs past last. Only source values are
        // compared; source keys are ignored. The inspector returns true on the first differing
        // value to stop the inspection, and equality holds only when Using.inspect returns null.
        return last - first == source.count()
            && null == Using.inspect(source, new Inspector() {
                            private int index=first;
                            public
                            boolean evaluate(final Object key,
                                             final Object value) {
                                final Object item = items[index++];
                                return !Equal.equal(item, value);
                            }
                       });
    }
    
    /** Is a pair of source containers equal? */
    public static
    boolean equal(final Object[] items,
                  final int last,
                  final Source source) {
        return equal(items, 0, last, source);
    }
    
    /** Is a pair of source containers equal? */
    public static
    boolean equal(final Object[] items,
                  final Source source) {
        return equal(items, items.length, source);
    }
    
    /** Is a pair of source containers equal? */
    public static
    boolean equal(final Object[] keys,
                  final Object[] values,
                  int first,
                  final int last,
                  final Source source) {
        return last - first == source.count()
            && null == Using.inspect(source, new Inspector() {
                            private int index=first;
                            public
                            boolean evaluate(final Object key,
                                             final Object value) {
                                // A key mismatch stops the inspection before index advances or the
                                // value is read.
                                final Object itemKey = keys[index];
                                if (!Equal.equal(itemKey, key)) {
                                    return true;
                                }
                                final Object itemValue = values[index++];
                                return !Equal.equal(itemValue, value);
                            }
                       });
    }
    
    /** Is a pair of source containers equal? */
    public static
    boolean equal(final Object[] keys,
                  final Object[] values,
                  final int last,
                  final Source source) {
        return equal(keys, values, 0, last, source);
    }
    
    /** Is a pair of source containers equal? */
    public static
    boolean equal(final Object[] keys,
                  final Object[] values,
                  final Source source) {
        // values must have at least keys.length entries.
        return equal(keys, values, keys.length, source);
    }

    /** Is a pair of source containers equal? */
    public static
    boolean equalBackwards(final Object[] items,
                           int first,
                           final int last,
                           final Source source) {
        return last - first == source.count()
            && null == Using.inspect(source, new Inspector() {
                            private int index=last;
                            public
                            boolean evaluate(final Object key,
                                             final Object value) {
                                // The pre-decrement pairs the first source value with
                                // items[last-1]. For example, items [a, b, c] equal a source that
                                // yields c, b, a. The count check keeps index from dropping below
                                // first.
                                final Object item = items[--index];
                                return !Equal.equal(item, value);
                            }
                       });
    }
    
    /** Is a pair of source containers equal? */
    public static
    boolean equalBackwards(final Object[] items,
                           final int last,
                           final Source source) {
        return equalBackwards(items, 0, last, source);
    }
    
    /** Is a pair of source containers equal? */
    public static
    boolean equalBackwards(final Object[] items,
                           final Source source) {
        return equalBackwards(items, items.length, source);
    }
    
    /** Is a pair of source containers equal? */
    public static
    boolean equalBackwards(final Object[] keys,
                           final Object[] values,
                           int first,
                           final int last,
                           final Source source) {
        return last - first == source.count()
            && null == Using.inspect(source, new Inspector() {
                            private int index=last;
                            public
                            boolean evaluate(final Object key,
                                             final Object value) {
                                // Decrementing once up front makes the key and the value come from
                                // the same slot.
                                --index;
                                final Object itemKey = keys[index];
                                if (!Equal.equal(itemKey, key)) {
                                    return true;
                                }
                                final Object itemValue = values[index];
                                return !Equal.equal(itemValue, value);
                            }
                       });
    }
    
    /** Is a pair of source containers equal? */
    public static
    boolean equalBackwards(final Object[] keys,
                           final Object[] values,
                           final int last,
                           final Source source) {
        return equalBackwards(keys, values, 0, last, source);
    }
    
    /** Is a pair of source containers equal? */
    public static
    boolean equalBackwards(final Object[] keys,
                           final Object[] values,
                           final Source source) {
        return equalBackwards(keys, values, keys.length, source);
    }
    
    /** Does a container include a collection of items? */
    public static
    boolean includes(final Object[] container,
                     int first,
                     final int last,
                     final Object[] contained,
                     int containedFirst,
                     final int containedLast,
                     final Comparison comparison) {
        // A container shorter than the contained range cannot include it, so the walk is skipped
        // and any non-empty contained range gives false.
        if (last - first >= containedLast - containedFirst) {
            // The walk stops when contained[containedFirst] orders before the current container
            // item, because it can no longer appear. Example with "<": container [1, 2, 4] and
            // contained [2, 4] give true; container [1, 2, 4] and contained [3] stop at 4 and give
            // false.
            while (first != last && containedFirst != containedLast &&
                    !comparison.compare(contained[containedFirst],
                                        container[first])) {
                // Each pass consumes one container item. The contained index advances only when
                // neither item orders before the other.
                if (!comparison.compare(container[first++],
                                        contained[containedFirst])) {
                    ++containedFirst;
                }
            }
        }
        // Inclusion holds only if every contained item was matched; an empty contained range gives
        // true.
        return containedFirst == containedLast;
    }
    
    /** Does a container include a collection of items? */
    public static
    boolean includes(final Object[] container,
                     final int containerLast,
                     final Object[] contained,
                     final int containedLast,
                     final Comparison comparison) {
        return includes(container, 
                        0, containerLast,
                        contained,
                        0, containedLast,
                        comparison);
    }
    
    /** Does a container include a collection of items? */
    public static
    boolean includes(final Object[] container,
                     final Object[] contained,
                     final Comparison comparison) {
        return includes(container,
                        container.length,
                        contained,
                        contained.length,
                        comparison);
    }
    
    /** Does a container include a collection of items? */
    public static
    boolean includes(Object[] items,
                     int first,
                     final int last,
                     final Source source,
                     final Comparison comparison) {
        // The source plays the contained role here, so the slice must hold at least source.count()
        // items. The inclusion holds only when Using.inspect returns null.
        return last - first >= source.count()
           && null == Using.inspect(source, new Inspector() {
                            private int index=first;
                            public
                            boolean evaluate(final Object key,
                                             final Object value) {
                                // Skip the array items that order before the current source value;
                                // they are not needed for the match.
                                while (index != last &&
                                        comparison.compare(items[index], value)) {
                                    ++index;
                                }
                                // Stop with a failure when the array is used up or the value
                                // orders before the next item. Otherwise the two match, that item
                                // is consumed, and the inspection continues.
                                return index == last
                                        || comparison.compare(value,items[index++]);
                            }
                      });
    }
    
    /** Does a container include a collection of items? */
    public static
    boolean includes(final Object[] items,
                     final int last,
                     final Source source,
                     final Comparison comparison) {
        return includes(items, 0, last, source, comparison);
    }
    
    /** Does a container include a collection of items? */
    public static
    boolean includes(final Object[] items,
                     final Source source,
                     final Comparison comparison) {
        return includes(items, items.length, source, comparison);
    }

    /** An inspector of an array and sort source used to determine inclusion. */
    private static
    class ArraySubset
            extends Inspector {
        private final Object[] items;
        private final Comparison comparison;
        private final int last;
        /**
         * The next item still to be matched. It is left non-final and package-visible because
         * includes reads it after the inspection to decide the result.
         */
        int index;

        /** {@inheritDoc} */
        @Override
        public
        boolean evaluate(final Object key,
                         final Object value) {
            // A source value that orders before items[index] is skipped. A value that matches it
            // consumes the item, and in both cases the inspection continues.
            if (index != last && !comparison.compare(items[index], value)) {
                if (!comparison.compare(value, items[index])) { ++index; }
                return false;
            }
            // Stop once every item has matched, or when items[index] orders before the current
            // source value, since it can then no longer appear in an ordered source.
            return true;
        }
        
        /**
         * Constructs an instance.
         * 
         * @param items str collection
         * @param first first item included
         * @param last after last item included
         * @param comparison str comparison function
         */
        ArraySubset(final Object[] items,
                    final int first,
                    final int last,
                    final Comparison comparison) {
            this.items = items;
            this.last = last;
            this.comparison = comparison;
            this.index = first;
        }
    }
    
    /** Does a container include a collection of items? */
    public static
    boolean includes(final Source source,
                     final Object[] items,
                     final int first,
                     final int last,
                     final Comparison comparison) {
        // A source with fewer items than the slice cannot include all of them.
        if (source.count() < last - first) { return false; }
        
        final ArraySubset subset = new ArraySubset(items,
                                                   first, last,
                                                   comparison);
        Using.inspect(source, subset);
        // The result of Using.inspect is not used; inclusion holds only if index reached last, so
        // an early stop caused by an unmatched item gives false.
        return subset.index == last;
    }

    /** Does a container include a collection of items? */
    public static
    boolean includes(final Source source,
                     final Object[] items,
                     final int last,
                     final Comparison comparison) {
        return includes(source, items, 0, last, comparison);
    }

    /** Does a container include a collection of items? */
    public static
    boolean includes(final Source source,
                     final Object[] items,
                     final Comparison comparison) {
        // The whole array is checked, so first is 0 and last is items.length.
        return includes(source, items, 0, items.length, comparison);
    }
}

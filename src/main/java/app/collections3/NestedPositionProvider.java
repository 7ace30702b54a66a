/*
 * Finds the position of a nested value among the main elements. A fresh visitor walks the
 * elements, mapping each one and comparing it through the inherited matches(). The walk stops at
 * the first match and reports that element's index, or -1 when none matches.
 */
package app.collections3;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.toolkit.collections.PositionProvider;

import app.collect.Converter;

import java.util.Iterator;

/**
 * Implements {@link PositionProvider} which maps main elements
 * to nested elements and find match for given item in nested values.
 * Returns -1 if nested value doesn't exist in collection.
 *
 * @param <NestedType>
 * @param <MainType>
 */
public class NestedPositionProvider<NestedType, MainType> extends NestedMatcher<NestedType, MainType> implements PositionProvider<NestedType> {
    public NestedPositionProvider(Iterable<? extends MainType> elements,
                                  Converter<? super MainType, ? extends NestedType> nestedMapper,
                                  EqualityChecker<? super NestedType> equalityComparer) {
        super(elements, nestedMapper, equalityComparer);
    }

    @Override
    public int getItemPosition(NestedType rootItem) {
        // A new finder is made on each call, so calls share no counters.
        PositionFinder finder = new PositionFinder(rootItem);
        forEachWhile(finder);
        return finder.position;
    }

    private class PositionFinder implements Visitor<MainType> {

        private final NestedType target;
        private int position;
        private int index;

        public PositionFinder(NestedType target) {
            this.target = target;
            // The position stays at -1 unless some element matches.
            this.position = -1;
        }

        @Override
        public boolean visit(MainType value, Iterator<? extends MainType> iterator) {
            boolean matches = matches(target, value);
            if (matches) {
                // Main elements that map to [x, y, y] give position 1 for target y, because the
                // index counts visited elements from 0.
                position = index;
            }
            index++;
            // Returning false on a match ends forEachWhile, so the first match wins and later
            // elements are not mapped.
            return !matches;
        }
    }

}

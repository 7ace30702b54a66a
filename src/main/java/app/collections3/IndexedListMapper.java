/*
 * Stateless converter that wraps each element of a collection with its iteration position, shared
 * through one raw singleton.
 */
package app.collections3;

import app.collect.Converter;

import ui.adapter3.PositionedItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Converts collection to indexed items list.
 * Method returns empty collection when input collection is null.
 *
 * @param <E>
 */
class IndexedListMapper<E> implements Converter<Collection<? extends E>, List<PositionedItem<E>>> {

    private static final IndexedListMapper instance = new IndexedListMapper();

    public static <E> IndexedListMapper<E> getInstance() {
        return instance;
    }

    @Override
    public List<PositionedItem<E>> convert(Collection<? extends E> input) {
        if (input == null) {
            // A null input gives a new, empty, modifiable list.
            return new ArrayList<>(0);
        }
        int position = 0;
        List<PositionedItem<E>> result = new ArrayList<>(input.size());
        for (E element : input) {
            // Positions start at 0 and follow the collection's iteration order, so [a, b] becomes
            // [(a, 0), (b, 1)].
            result.add(new PositionedItem<>(element, position++));
        }
        return result;
    }
}

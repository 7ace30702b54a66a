package app.collections3;

import app.collect.Converter;

import eu.pelravex.android.utils.collection.CollectionUtils;

import java.util.List;

/**
 * Gets item with specified index from collection. Method returns null if list is empty, null
 * or the index in this collection is not available.
 *
 * @param <T>
 */
public class IndexedElementMapper<T> implements Converter<List<? extends T>, T> {

    private int index;

    public IndexedElementMapper(int index) {
        this.index = index;
    }

    @Override
    public T convert(List<? extends T> input) {
        // isValidIndex would also reject these; a negative index always gives null.
        if (CollectionUtils.isNullOrEmpty(input)) {
            return null;
        }
        if (Lists.isValidIndex(index, input)) {
            return input.get(index);
        }
        return null;
    }
}

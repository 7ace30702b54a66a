package app.collections3;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueGetter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Inserts another object at given position.
 * If position is invalid than the end of collection is taken for insertion.
 *
 * @param <E>
 */
class InsertAtMapper<E> implements Converter<Collection<E>, List<E>> {

    private int index;
    private ValueGetter<? extends E> valueSource;

    /**
     * Inserts value from source at given position in list.
     *
     * @param index       position for insertion
     * @param valueSource value source
     */
    InsertAtMapper(int index, ValueGetter<? extends E> valueSource) {
        this.index = index;
        this.valueSource = valueSource;
    }

    @Override
    public List<E> convert(Collection<E> elements) {
        int initialSize;
        List<E> list;
        // The input is copied and never modified; a null input counts as empty.
        if (elements == null) {
            initialSize = 0;
            list = new ArrayList<>(1);
        } else {
            initialSize = elements.size();
            list = new ArrayList<>(elements);
        }
        E value = valueSource.getValue();
        // An index equal to the size appends. For size 3, index 3 appends, and index 5 or -1 also
        // falls back to the end. A null value is inserted as is.
        if (index >= 0 && index <= initialSize) {
            list.add(index, value);
        } else {
            list.add(value);
        }
        return list;
    }
}

/*
 * Action that sorts a modifiable list in place with the stored comparator.
 */
package app.collections3;

import com.dorrebex.android.base.interfaces.ValueAction;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts given list in place using given comparator.
 *
 * @param <E>
 */
public class ListSorter<E> implements ValueAction<List<E>> {

    private Comparator<? super E> comparator;

    public ListSorter(Comparator<? super E> comparator) {
        this.comparator = comparator;
    }

    @Override
    public void execute(List<E> input) {
        // Collections.sort is stable; a null comparator falls back to the elements' natural
        // ordering.
        Collections.sort(input, comparator);
    }
}

package adapter2;

import app.collect.Converter;
import app.collections3.NestedMatcher;
import app.collections3.Removable;
import app.collections3.RemovingVisitor;

import com.dorrebex.android.base.interfaces.EqualityChecker;

/**
 * Allows removing a value of type T from items of type Item.
 *
 * @param <T> type of item to remove
 * @param <Item> type of items in the list
 */
public class FilteredRemovableList<T, Item>
        extends NestedMatcher<T, Item>
        implements Removable<T> {

    /**
     * @param items items to be matched
     * @param converter converts Item to T
     * @param checker tests for matching T values
     */
    public FilteredRemovableList(
            Iterable<? extends Item> items,
            Converter<? super Item, ? extends T> converter,
            EqualityChecker<? super T> checker
    ) {
        super(items, converter, checker);
    }

    @Override
    public void remove(final T item) {
        // Each call walks all items. The visitor tests each one with matches against the given
        // value, using the converter and checker passed at construction.
        final RemovingVisitor<Item> matcher = new RemovingVisitor<>((v) -> matches(item, v));
        forEachWhile(matcher);
    }
}

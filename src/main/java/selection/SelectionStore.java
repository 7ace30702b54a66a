package selection;

/**
 * A selection of items of type T, keyed by K, that is told each item's new state.
 */
public interface SelectionStore<T, K> {
    void setSelected(T item, boolean selected);
}

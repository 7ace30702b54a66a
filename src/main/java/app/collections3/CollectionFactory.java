package app.collections3;

/**
 * Creates new collections.
 *
 * @param <C>
 */
public interface CollectionFactory<C> {

    /**
     * Creates new collection with given initial capacity.
     *
     * @param capacity
     * @return
     */
    C create(int capacity);
}

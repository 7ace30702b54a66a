package app.collections3;

/**
 * Defines basic operations on removable collection.
 *
 * @param <T>
 */
public interface Removable<T> {

    /**
     * Removes given element from this collection.
     *
     * @param element
     */
    void remove(T element);
}

package adapter2;

/**
 * Generic interface for accessing an item list adapter.
 */
public interface AdapterSource<T> {

    /**
     * Returns the item list adapter this source exposes.
     */
    ItemListAdapter<T> getAdapter();
}

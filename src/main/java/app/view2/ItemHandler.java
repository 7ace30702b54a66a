package app.view2;

/**
 * Receives the item that ItemClickListener maps from the clicked adapter position.
 */
public interface ItemHandler<T> {
    void handle(T item);
}

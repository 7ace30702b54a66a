package unnamed;

/**
 * Told which item of a list was clicked.
 */
public interface ItemClickListener2<T> {

	void onItemClick(T item);
}

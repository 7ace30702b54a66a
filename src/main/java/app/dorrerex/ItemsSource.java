package app.dorrerex;

import java.util.List;

/**
 * Модель, содержащая список элементов.
 *
 * @param <V> тип элементов.
 */
public interface ItemsSource<V> {

	/**
	 * Positions in this list are used as spinner positions, so the order must not change while it
	 * is shown.
	 */
	List<V> getItems();

}

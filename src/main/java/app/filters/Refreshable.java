package app.filters;

/**
 * Interfejs do obsługi odświeżenia widoku zawierającego płtki produktów (np. List view)
 *
 */
public interface Refreshable {

	/**
	 * Odświeża widok zawierający produkty
     */
	public void refresh();
}

package app.validation3;

/**
 * Wlaczanie i wylaczanie elementu
 *
 */

public interface Enableable {
	/**
	 * Ustawia dostepnosc elementu
	 *
	 * @param enabled
	 */
	void setEnabled(boolean enabled);
}

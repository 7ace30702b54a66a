package app.validation3;

/**
 * Przelacznik stanu
 *
 */

public interface Toggleable {
	/**
	 * Ustawia stan przelacznika
	 *
	 * @param enabled
	 */
	void setEnabled(boolean enabled);
}

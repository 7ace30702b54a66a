package app.validation3;

/**
 * Akcja ustawienia fokusu
 *
 */

public interface FocusAction {

	/**
	 * Wykonywana akcja
	 */
	void focus();
}

package app.filters;

/**
 *
 * Sprawdzenie warunku
 *
 */
public interface EnabledCheck {

	/**
	 * @return Wynik sprawdzenia. True gdy spełni kryteria sprawdzajace. W przeciwnym razie false.
     */
	public boolean isEnabled();
}

package app.filters;

/**
 * Interfejs oznaczny wyniki zapytań (Results) jako niepomyślne
 *
 */
public interface FailableResult {

	/**
	 * True makes AbstractScreen show the empty message instead of using the result.
	 */
	public boolean isFailed();
}

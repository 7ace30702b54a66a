package eu.pelravex.android.permissions;

/**
 * Callbacks are matched by request key and may be called later than the result arrives.
 */
public interface PermissionCallback {
	/**
	 * Wywoływana z wynikiem zapytania o pozwolenia
	 * @param requestKey klucz metadanych zapytania
	 * @param result wynik reakcji użytkownika na zapytanie z klucza
	 */
	void onResult(String requestKey, PermissionResult result);
}

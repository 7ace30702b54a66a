package eu.pelravex.android.permissions;

/**
 * Interfejs prostego managera pozwoleń
 */
public interface PermissionChecker {
	/**
	 * Sprawdz pozwolenie dla kontekstu implementacji
	 * @param permission nazwa pozwolenia
	 * @return status pozwolenia
	 */
	@SuppressWarnings("unused")
	int check(String permission);

	/**
	 * Zleca serwisowi androida prośbę o pozwolenie
	 * @param permissions lista pozwoleń
	 * @param requestCode kod zapytania
	 */
	void request(String[] permissions, int requestCode);
}

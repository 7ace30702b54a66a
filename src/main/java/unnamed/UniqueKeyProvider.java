package unnamed;

/**
 * Gives a key that names one window instance; caches and saved state are kept under it.
 */
public interface UniqueKeyProvider {

	String getUniqueKey();
}

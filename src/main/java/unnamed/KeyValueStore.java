package unnamed;

import java.util.Set;

/**
 * String store under string keys that Preferences reads and writes its values through.
 */
public interface KeyValueStore {

	/**
	 * A null value removes the key.
	 */
	void setValue(String key, String value);

	/**
	 * Null when the key holds no value.
	 */
	String getValue(String key);

	Set<String> getKeys();
}

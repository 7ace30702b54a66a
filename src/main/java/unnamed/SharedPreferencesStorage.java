/*
 * Stores string values in the wrapped preferences, treats a null value as a deletion, and reads
 * back any stored type as text.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * KeyValueStore kept in Android shared preferences, each value as a string.
 */
public class SharedPreferencesStorage implements KeyValueStore {

	private final SharedPreferences sharedPreferences;

	public SharedPreferencesStorage(SharedPreferences sharedPreferences) {
		this.sharedPreferences = sharedPreferences;
	}

	@Override
	public void setValue(String key, String value) {
		// A null value removes the key, so a later getValue returns null rather than a stored
		// marker.
		if (value == null) {
			sharedPreferences.edit().remove(key).apply();
		} else {
			sharedPreferences.edit().putString(key, value).apply();
		}
	}

	@Override
	public String getValue(String key) {
		// Reading through getAll means a value stored under another type still comes back as its
		// String.valueOf text, so an int 5 becomes "5".
		Map<String, ?> all = sharedPreferences.getAll();
		Object value = all.get(key);
		return value != null ? String.valueOf(value) : null;
	}

	@Override
	public Set<String> getKeys() {
		// The copy lets callers change the returned set without touching the preferences' own map.
		return new HashSet<>(sharedPreferences.getAll().keySet());
	}
}

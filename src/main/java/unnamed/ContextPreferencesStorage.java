package unnamed;

import android.content.Context;

import java.util.Set;

/**
 * The preference store of one application context: reads and writes go to the storage it was
 * given (PrefferProvider gives it the app's private shared preferences).
 */
public class ContextPreferencesStorage implements KeyValueStore {

	private final Context context;
	private final KeyValueStore storage;

	public ContextPreferencesStorage(Context context, KeyValueStore storage) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.storage = storage;
	}

	public Context getContext() {
		return context;
	}

	@Override
	public void setValue(String key, String value) {
		storage.setValue(key, value);
	}

	@Override
	public String getValue(String key) {
		return storage.getValue(key);
	}

	@Override
	public Set<String> getKeys() {
		return storage.getKeys();
	}
}

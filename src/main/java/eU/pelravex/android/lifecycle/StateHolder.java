/*
 * Gathers state from savers registered by key into one map, which is stored in a Bundle under the
 * uuid. Restoring works in either order: savers registered before loading are restored when the
 * map loads, and savers registered later are restored as they register. Each saved entry is
 * removed when it is handed out.
 */
package eu.pelravex.android.lifecycle;

import android.os.Bundle;

import app.collect.ParcelableMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Klasa która automatycznie odzyskuje stan z instance stanu (w danym bundle o zadanym kluczu)
 */
public class StateHolder implements StateRegistry {
	/**
	 * Once true, register restores each new saver immediately.
	 */
	private boolean restored;
	private Map<String, Object> savedState;
	private Map<String, StateSaver> savers = new HashMap<>();
	private String stateKey;

	public StateHolder(Bundle savedInstanceState, String uuid) {
		this(uuid);
		loadFromBundle(savedInstanceState);
	}

	protected StateHolder(String uuid) {
		this.stateKey = uuid;
	}

	@SuppressWarnings("unchecked")
	private void restoreState(StateSaver saver, String key) {
		// Removing rather than reading means a later saver under the same key gets nothing.
		Object state = savedState.remove(key);
		if (state != null) {
			saver.onRestoreInstanceState(state);
		}
	}

	private void restoreAll() {
		for (Map.Entry<String, StateSaver> saver : savers.entrySet()) {
			restoreState(saver.getValue(), saver.getKey());
		}
	}


	private void restoreIfNeeded() {
		if (!savers.isEmpty()) {
			restoreAll();
		}
	}

	@SuppressWarnings("unchecked")
	private void collectState(Map<String, Object> out) {
		for (Map.Entry<String, StateSaver> entry : savers.entrySet()) {
			Object value = entry.getValue().onSaveInstanceState();
			if (value != null) {
				out.put(entry.getKey(), value);
			}
		}
	}

	private void loadFromBundle(Bundle saved) {
		// A null bundle means a fresh start, so restored stays false.
		this.restored = saved != null;
		ParcelableMap<String, Object> savedMap;
		if (this.restored) {
			savedMap = saved.getParcelable(stateKey);
			if (savedMap == null) {
				// A missing entry still marks the holder as restored; later registrations simply
				// find nothing.
				this.savedState = new HashMap<>();
			} else {

				this.savedState = savedMap.getMap();
				// Example: after register("a", s), loading {a: X} calls
				// s.onRestoreInstanceState(X) here and drops "a".
				restoreIfNeeded();
			}
		}
	}

	/**
	 * Rejestruje klase implementującą interfejs zapisu stanu
	 */
	@SuppressWarnings({"WeakerAccess"})
	@Override
	public void register(String key, StateSaver saver) {
		savers.put(key, saver);
		if (restored) {
			restoreState(saver, key);
		}
	}

	/**
	 * Pobierz wartości dla wszystkich komponentów w tej instancji tworzjąc snapshot
	 */
	@SuppressWarnings({"WeakerAccess", "unchecked"})
	protected Map<String, Object> onSaveInstanceState() {
		Map<String, Object> state = new HashMap<>();
		collectState(state);
		// Returning null lets saveTo write nothing and lets a parent holder skip this entry.
		return state.isEmpty() ? null : state;
	}

	/**
	 * Zapisz stan komponentów w podanym bundle
	 */
	public void saveTo(Bundle out) {
		Map<String, Object> state = onSaveInstanceState();
		if (state != null) {
			out.putParcelable(stateKey, new ParcelableMap<>(state));
		}
	}

	/**
	 * Przywroc stan z obiektu mapy
	 */
	protected void applyState(Map<String, Object> state) {
		// Same effect as loading a bundle, but the map is given directly, as SavedStateHolder does
		// with its entry.
		restored = true;
		this.savedState = state;
		restoreIfNeeded();
	}

	/**
	 * Przywroc stan w pozniejszym etapie
	 */
	protected void reloadFromBundle(Bundle bundle) {
		loadFromBundle(bundle);
	}
}

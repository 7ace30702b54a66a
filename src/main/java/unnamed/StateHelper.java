package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The window's state registry. Each saver's snapshot is written under its key into one bundle of
 * the window's saved state; a saver registered after recreation gets its snapshot back at once.
 */
public class StateHelper implements StateRegistry {

	static final String STATE_KEY = "WINDOW_HELPER_STATE";

	private final Map<String, StateSaver> savers = new LinkedHashMap<String, StateSaver>();
	private final Bundle restored;

	public StateHelper(Bundle savedInstanceState) {
		this.restored = savedInstanceState != null ? savedInstanceState.getBundle(STATE_KEY) : null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void register(String key, StateSaver saver) {
		savers.put(key, saver);
		if (restored != null && restored.containsKey(key)) {
			saver.onRestoreInstanceState(restored.get(key));
		}
	}

	public void save(Bundle outState) {
		Bundle state = new Bundle();
		for (Map.Entry<String, StateSaver> entry : savers.entrySet()) {
			Object snapshot = entry.getValue().onSaveInstanceState();
			if (snapshot instanceof Bundle) {
				state.putBundle(entry.getKey(), (Bundle) snapshot);
			} else if (snapshot instanceof Parcelable) {
				state.putParcelable(entry.getKey(), (Parcelable) snapshot);
			} else if (snapshot instanceof Serializable) {
				state.putSerializable(entry.getKey(), (Serializable) snapshot);
			}
		}
		outState.putBundle(STATE_KEY, state);
	}
}

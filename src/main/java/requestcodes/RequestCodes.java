package requestcodes;

import java.util.ArrayList;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;

/**
 * Hands out request codes for keys: the first key asked for gets start, the next start + 1 and
 * so on, and a code is read back into its key when the result arrives. The key list is saved in
 * the given registry under name, so codes stay the same across recreation.
 */
public class RequestCodes<K> implements StateSaver<ArrayList<K>> {

	private ArrayList<K> keys = new ArrayList<>();
	private final int start;

	public RequestCodes(String name, int start, StateRegistry registry) {
		this.start = start;
		registry.register(name, this);
	}

	public int codeFor(K key) {
		int index = keys.indexOf(key);
		if (index < 0) {
			keys.add(key);
			index = keys.size() - 1;
		}
		return start + index;
	}

	/**
	 * Null for a code this object did not hand out.
	 */
	public K keyFor(int code) {
		int index = code - start;
		return index >= 0 && index < keys.size() ? keys.get(index) : null;
	}

	@Override
	public ArrayList<K> onSaveInstanceState() {
		return new ArrayList<>(keys);
	}

	@Override
	public void onRestoreInstanceState(ArrayList<K> snapshot) {
		if (snapshot != null) {
			keys = new ArrayList<>(snapshot);
		}
	}
}

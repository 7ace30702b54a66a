/*
 * Fills a HashMap through chained put calls; getMap returns the live map, not a copy.
 */
package eu.pelravex.android.utils.collection;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder<T, S> {

	private Map<T, S> map = new HashMap<T, S>();

	public Map<T, S> getMap() {
		return map;
	}

	public MapBuilder<T, S> put(T key, S value) {
		map.put(key, value);
		return this;
	}
}

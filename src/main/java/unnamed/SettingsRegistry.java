package unnamed;

import java.util.HashMap;

/**
 * Data sets by package name ("CS", "XT", ...): each DataSet puts itself here when it is created,
 * so the latest one read from the server is the one the screens find.
 */
public class SettingsRegistry {

	private static final SettingsRegistry instance = new SettingsRegistry();

	private final HashMap<String, Object> dataSets = new HashMap<String, Object>();

	public static SettingsRegistry getInstance() {
		return instance;
	}

	public synchronized void put(String name, Object dataSet) {
		dataSets.put(name, dataSet);
	}

	public synchronized Object get(String name) {
		return dataSets.get(name);
	}

	public Object getDataSet(String name) {
		return get(name);
	}

	public synchronized void remove(String name) {
		dataSets.remove(name);
	}
}

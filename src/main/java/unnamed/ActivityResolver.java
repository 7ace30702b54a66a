package unnamed;

import java.util.HashMap;

/**
 * The application's implementations of the framework's screen and feature types, by type: the
 * application registers them at start and the framework's screens look them up.
 */
public final class ActivityResolver {

	private static final HashMap<Class<?>, Object> implementations = new HashMap<Class<?>, Object>();

	private ActivityResolver() {
	}

	public static <T> void register(Class<T> type, T implementation) {
		implementations.put(type, implementation);
	}

	public static <T> T resolve(Class<T> type) {
		Object implementation = implementations.get(type);
		if (implementation == null) {
			throw new IllegalStateException("no implementation registered for " + type.getName());
		}
		return type.cast(implementation);
	}
}

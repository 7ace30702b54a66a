package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import pl.melsaza.kamil.preffer.annotations.SaveValue;

/**
 * The preference engine. {@link #get(Class)} gives an implementation of a preference interface
 * (such as AppStartPreferences) whose methods read and write the store: each method names its key
 * with {@link SaveValue}; a getter's argument is the value returned while the key holds nothing, a
 * setter stores its argument (null removes the key). Values are kept as strings.
 */
public class Preferences {

	private final KeyValueStore store;
	private final Map<Class<?>, Object> instances = new HashMap<>();

	public Preferences(KeyValueStore store) {
		this.store = store;
	}

	@SuppressWarnings("unchecked")
	public synchronized <T> T get(Class<T> preferenceInterface) {
		Object instance = instances.get(preferenceInterface);
		if (instance == null) {
			instance = Proxy.newProxyInstance(preferenceInterface.getClassLoader(),
					new Class<?>[]{preferenceInterface}, new PreferenceHandler(preferenceInterface));
			instances.put(preferenceInterface, instance);
		}
		return (T) instance;
	}

	private final class PreferenceHandler implements InvocationHandler {
		private final Class<?> type;

		PreferenceHandler(Class<?> type) {
			this.type = type;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) {
			if (method.getDeclaringClass() == Object.class) {
				switch (method.getName()) {
					case "equals":
						return proxy == args[0];
					case "hashCode":
						return System.identityHashCode(proxy);
					default:
						return type.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
				}
			}
			String key = keyOf(method);
			if (method.getReturnType() == void.class) {
				Object value = args != null && args.length > 0 ? args[0] : null;
				store.setValue(key, value != null ? toStored(value) : null);
				return null;
			}
			Object defaultValue = args != null && args.length > 0 ? args[0] : null;
			String stored = store.getValue(key);
			if (stored == null) {
				return defaultValue;
			}
			return fromStored(stored, method.getReturnType());
		}
	}

	/**
	 * The SaveValue key, or for an unannotated method its name without the get/set/is prefix.
	 */
	private static String keyOf(Method method) {
		SaveValue saveValue = method.getAnnotation(SaveValue.class);
		if (saveValue != null) {
			return saveValue.key();
		}
		String name = method.getName();
		for (String prefix : new String[]{"get", "set", "is"}) {
			if (name.startsWith(prefix) && name.length() > prefix.length()) {
				return name.substring(prefix.length());
			}
		}
		return name;
	}

	private static String toStored(Object value) {
		if (value instanceof Enum) {
			return ((Enum<?>) value).name();
		}
		return String.valueOf(value);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object fromStored(String stored, Class<?> type) {
		if (type == String.class || type == Object.class || type == CharSequence.class) {
			return stored;
		}
		if (type == Boolean.class || type == boolean.class) {
			return Boolean.valueOf(stored);
		}
		if (type == Integer.class || type == int.class) {
			return Integer.valueOf(stored);
		}
		if (type == Long.class || type == long.class) {
			return Long.valueOf(stored);
		}
		if (type == Float.class || type == float.class) {
			return Float.valueOf(stored);
		}
		if (type == Double.class || type == double.class) {
			return Double.valueOf(stored);
		}
		if (type.isEnum()) {
			return Enum.valueOf((Class<Enum>) type, stored);
		}
		throw new IllegalArgumentException("Unsupported preference type " + type.getName());
	}
}

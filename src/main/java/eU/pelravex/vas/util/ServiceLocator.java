/*
 * Process-wide singleton that lets an interceptor registered for a class transform the object
 * passed to intercept; without one, the object is returned as is.
 */
package eu.pelravex.vas.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton zwracający obiekt przekształcony przez interceptor przypisany
 * do danej klasy, o ile taki istnieje.
 *
 */
public final class ServiceLocator {

	public static interface Interceptor2<T> {
		T apply(T context);
	}

	private static class SingletonHolder {
		/**
		 * The holder class is loaded on the first getInstance call, which gives lazy, thread-safe
		 * creation.
		 */
		private static final ServiceLocator INSTANCE = new ServiceLocator();
	}

	public static ServiceLocator getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Keyed by exact Class: intercept looks up the class it is given, not that class's supertypes.
	 */
	private Map<Class<?>, Interceptor2> interceptors = new HashMap<Class<?>, Interceptor2>(0);

	private ServiceLocator() {
	}

	public <T> T intercept(Class<? extends T> clazz, T context) {
		Interceptor2 interceptor2 = interceptors.get(clazz);
		return interceptor2 != null ? (T) interceptor2.apply(context) : context;
	}

}

/*
 * Delivers received packages to a target by reflection: dispatch finds the annotated methods with
 * the matching tag, and invoke fills each method's parameters through argument before calling it.
 */
package unnamed;

import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.model.data.BankingPackage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Calls the target's methods marked @RepositoryUpdate with the repository's tag. Each parameter
 * gets the received package of its type (null when none came); a PackageContainer parameter gets
 * all of them.
 */
public final class PackageDispatcher {

	private PackageDispatcher() {
	}

	public static void dispatch(Object target, Map<Class, BankingPackage> packages, String tag) {
		// Superclasses are walked because getDeclaredMethods lists only one class's own methods,
		// so annotated methods in base classes are found too.
		for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
			for (Method method : cls.getDeclaredMethods()) {
				RepositoryUpdate update = method.getAnnotation(RepositoryUpdate.class);
				if (update != null && update.tag().equals(tag)) {
					invoke(target, method, packages);
				}
			}
		}
	}

	private static void invoke(Object target, Method method, Map<Class, BankingPackage> packages) {
		Class<?>[] types = method.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			args[i] = argument(types[i], packages);
		}
		// Needed because annotated methods may be package-private, like updateBasket.
		method.setAccessible(true);
		try {
			method.invoke(target, args);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} catch (InvocationTargetException e) {
			// Rethrows the exception raised by the called method itself, wrapped, instead of the
			// reflection wrapper.
			throw new IllegalStateException(e.getCause());
		}
	}

	private static Object argument(Class<?> type, Map<Class, BankingPackage> packages) {
		if (type == PackageContainer.class) {
			PackageContainer container = new PackageContainer();
			for (BankingPackage bankingPackage : packages.values()) {
				container.put(bankingPackage);
			}
			return container;
		}
		// An exact class match wins; otherwise the first package in map order that is an instance
		// of the type is taken, so a base-type parameter gets one of possibly several matches.
		BankingPackage exact = packages.get(type);
		if (exact != null) {
			return exact;
		}
		for (BankingPackage bankingPackage : packages.values()) {
			if (type.isInstance(bankingPackage)) {
				return bankingPackage;
			}
		}
		return null;
	}
}

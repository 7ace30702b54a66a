package unnamed;

import eu.pelravex.android.finance.repository.builder.annotations.RepositoryError;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes the target's methods marked @RepositoryError with the repository's tag its load listener:
 * a failed load calls each of them (with the exception when the method takes one). A target with
 * none keeps the repository's own listener.
 */
public final class RepositoryRegistrar {

	private RepositoryRegistrar() {
	}

	public static void register(final Object target, Repository repository, String tag) {
		if (target == null) {
			return;
		}
		final List<Method> errorMethods = new ArrayList<Method>();
		for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
			for (Method method : cls.getDeclaredMethods()) {
				RepositoryError error = method.getAnnotation(RepositoryError.class);
				if (error != null && error.tag().equals(tag)) {
					method.setAccessible(true);
					errorMethods.add(method);
				}
			}
		}
		if (errorMethods.isEmpty()) {
			return;
		}
		repository.setListener(new Repository.LoadListener() {
			@Override
			public void onLoadError(QueryRequest query, Exception e) {
				for (Method method : errorMethods) {
					try {
						if (method.getParameterTypes().length == 1) {
							method.invoke(target, e);
						} else {
							method.invoke(target);
						}
					} catch (IllegalAccessException ex) {
						throw new IllegalStateException(ex);
					} catch (InvocationTargetException ex) {
						throw new IllegalStateException(ex.getCause());
					}
				}
			}
		});
	}
}

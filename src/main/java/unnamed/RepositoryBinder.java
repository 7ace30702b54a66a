/*
 * Injects a repository by reflection into each field of the target, inherited private ones
 * included, that carries @RepositoryInstance with the same tag and whose type can hold the
 * repository.
 */
package unnamed;

import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;

import java.lang.reflect.Field;

/**
 * Puts a repository into the target's fields marked @RepositoryInstance with its tag.
 */
public final class RepositoryBinder {

	private RepositoryBinder() {
	}

	public static void bind(Object target, Repository repository, String tag) {
		if (target == null) {
			return;
		}
		for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				RepositoryInstance instance = field.getAnnotation(RepositoryInstance.class);
				// A field with the tag whose type the repository does not fit is skipped rather
				// than failing.
				if (instance != null && instance.tag().equals(tag) && field.getType().isInstance(repository)) {
					field.setAccessible(true);
					try {
						field.set(target, repository);
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}

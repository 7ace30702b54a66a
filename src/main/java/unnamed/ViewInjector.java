package unnamed;

import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Gives a screen its repositories: for each tag of the target's fields marked @RepositoryInstance
 * that are still empty, a dynamic repository is built on the window's helper; it puts itself into
 * those fields and sends its packages and errors to the target.
 */
public final class ViewInjector {

	private ViewInjector() {
	}

	public static void inject(WindowModel window, Object target) {
		Set<String> tags = new LinkedHashSet<String>();
		for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				RepositoryInstance instance = field.getAnnotation(RepositoryInstance.class);
				if (instance != null && field.getType().isAssignableFrom(DynamicRepository.class) && isEmpty(field, target)) {
					tags.add(instance.tag());
				}
			}
		}
		for (String tag : tags) {
			new DynamicRepository(window.getWindowHelper(), tag, target);
		}
	}

	private static boolean isEmpty(Field field, Object target) {
		field.setAccessible(true);
		try {
			return field.get(target) == null;
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}

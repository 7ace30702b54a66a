package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Merges a newer copy of a model object into the one held: every field the newer copy has a value
 * for is copied over; fields it left out (null) keep their old value. Objects of different classes
 * are not merged: the newer one is taken as it is.
 */
public final class ObjectMerger {

	private ObjectMerger() {
	}

	public static <T> T merge(T source, T target) {
		if (source == null) {
			return target;
		}
		if (target == null || source.getClass() != target.getClass()) {
			return source;
		}
		try {
			for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
				for (Field field : type.getDeclaredFields()) {
					int modifiers = field.getModifiers();
					if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
						continue;
					}
					field.setAccessible(true);
					Object value = field.get(source);
					if (value != null) {
						field.set(target, value);
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException("Can't merge " + target.getClass().getName(), e);
		}
		return target;
	}
}

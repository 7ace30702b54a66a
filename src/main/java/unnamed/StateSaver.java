package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import eu.pelravex.base.utils.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Saves an object's fields marked @SaveState into a Bundle under their names, and restores them:
 * Parcelable values as parcelables, other Serializable values as serializables. The three-argument
 * forms also take the fields marked @Parameter (the values a window was opened with).
 */
public final class StateSaver {

	private StateSaver() {
	}

	public static void save(Object owner, Bundle bundle) {
		save(owner, bundle, false);
	}

	public static void save(Object owner, Bundle bundle, boolean withParameters) {
		for (Class<?> cls = owner.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				String name = keyOf(field, withParameters);
				if (name == null) {
					continue;
				}
				Object value = read(field, owner);
				if (value instanceof Parcelable) {
					bundle.putParcelable(name, (Parcelable) value);
				} else if (value instanceof Serializable) {
					bundle.putSerializable(name, (Serializable) value);
				}
			}
		}
	}

	public static void restore(Object owner, Bundle bundle) {
		restore(owner, bundle, false);
	}

	public static void restore(Object owner, Bundle bundle, boolean withParameters) {
		bundle.setClassLoader(owner.getClass().getClassLoader());
		for (Class<?> cls = owner.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				String name = keyOf(field, withParameters);
				if (name != null && bundle.containsKey(name)) {
					field.setAccessible(true);
					try {
						field.set(owner, bundle.get(name));
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	/**
	 * The key a field is kept under: its @SaveState name, or (with parameters) its @Parameter name;
	 * null for other fields.
	 */
	private static String keyOf(Field field, boolean withParameters) {
		SaveState saveState = field.getAnnotation(SaveState.class);
		if (saveState != null) {
			return saveState.name();
		}
		Parameter parameter = withParameters ? field.getAnnotation(Parameter.class) : null;
		return parameter != null ? parameter.name() : null;
	}

	private static Object read(Field field, Object owner) {
		field.setAccessible(true);
		try {
			return field.get(owner);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}

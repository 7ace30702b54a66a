package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import eu.pelravex.utils.annotations.SaveState;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Saves an object's fields marked @SaveState into a Bundle under their names, and restores them:
 * Parcelable values as parcelables, other Serializable values as serializables.
 */
public final class StateSaver {

	private StateSaver() {
	}

	public static void save(Object owner, Bundle bundle) {
		for (Class<?> cls = owner.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				SaveState saveState = field.getAnnotation(SaveState.class);
				if (saveState == null) {
					continue;
				}
				Object value = read(field, owner);
				if (value instanceof Parcelable) {
					bundle.putParcelable(saveState.name(), (Parcelable) value);
				} else if (value instanceof Serializable) {
					bundle.putSerializable(saveState.name(), (Serializable) value);
				}
			}
		}
	}

	public static void restore(Object owner, Bundle bundle) {
		bundle.setClassLoader(owner.getClass().getClassLoader());
		for (Class<?> cls = owner.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				SaveState saveState = field.getAnnotation(SaveState.class);
				if (saveState != null && bundle.containsKey(saveState.name())) {
					field.setAccessible(true);
					try {
						field.set(owner, bundle.get(saveState.name()));
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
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

package unnamed;

import android.os.Bundle;

import eu.pelravex.utils.annotations.Parameter;

import java.lang.reflect.Field;

/**
 * Sets an object's fields marked @Parameter from the arguments (or intent extras) holding a value
 * under the field's name; fields with no value there keep theirs.
 */
public final class ActivityArgsLoader {

	private ActivityArgsLoader() {
	}

	public static void load(Object target, Bundle args) {
		args.setClassLoader(target.getClass().getClassLoader());
		for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				Parameter parameter = field.getAnnotation(Parameter.class);
				if (parameter != null && args.containsKey(parameter.name())) {
					field.setAccessible(true);
					try {
						field.set(target, args.get(parameter.name()));
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}

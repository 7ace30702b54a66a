package reflect.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Utilities to facilitate reflection operations.
 */
public class ReflectionUtils {

	private static final Class<String> stringClass = String.class;
	private static final Class<Collection> collectionClass = Collection.class;

	private static final Map<Class<?>, Class<?>> primitiveToBoxed = new HashMap<>();
	private static final Map<Class<?>, Class<?>> boxedToPrimitive = new HashMap<>();

	static {
		primitiveToBoxed.put(boolean.class, Boolean.class);
		primitiveToBoxed.put(byte.class, Byte.class);
		primitiveToBoxed.put(char.class, Character.class);
		primitiveToBoxed.put(short.class, Short.class);
		primitiveToBoxed.put(int.class, Integer.class);
		primitiveToBoxed.put(long.class, Long.class);
		primitiveToBoxed.put(double.class, Double.class);
		primitiveToBoxed.put(float.class, Float.class);
		// void maps to itself so that the reverse loop below can recognise and skip it.
		primitiveToBoxed.put(void.class, void.class);

		for (Class<?> k : primitiveToBoxed.keySet()) {
			Class<?> v = primitiveToBoxed.get(k);
			// Skipping the self-mapping leaves boxedToPrimitive with only the eight wrapper
			// classes.
			if (!k.equals(v)) {
				boxedToPrimitive.put(v, k);
			}
		}
	}

	/**
	 * Given a class to verify, returns true if the class is a member of another class (non-static).
	 */
	public static boolean isInnerClass(Class<?> clazz) {
		return clazz.isMemberClass() && !Modifier.isStatic(clazz.getModifiers());
	}

	/**
	 * Given an object of any type (Pojo or primitive), returns a string
	 * representing the description of the object. The format will be as
	 * follows:
	 * <code>[class name]{ [field name 0] = [field value 0]; [field name 1] = [field value 1];}</code>
	 * Note that fields are only output if their name doesn't start with this$
	 * (like inner classes), they are neither static nor synthetic and their values are non-null.
	 * Enums are described by their toString().
	 */
	public static String describe(Object o) {
		if (o == null) {
			return "null";
		}

		Class<?> clazz = o.getClass();
		// Only fields declared on the runtime class are described; inherited fields are left out.
		Field[] fields = clazz.getDeclaredFields();
		StringBuffer sb = new StringBuffer(clazz.getSimpleName());
		sb.append("{");
		try {
			// Enums print their toString() inside the braces, for example Color{RED}.
			if (clazz.isEnum()) {
				sb.append(o.toString());
			} else {
				for (Field field : fields) {
					// This is needed to read private fields. If it or get() throws, the catch
					// below ends the loop early.
					field.setAccessible(true);
					String fieldName = field.getName();
					Object value = field.get(o);
					if ((value != null) && !fieldName.startsWith("this$") && !Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
						sb.append(" ");
						sb.append(fieldName);
						sb.append(" = ");
						sb.append(value);
						sb.append(";");
					}
				}
			}
		} catch (Exception e) { //NOSONAR a failing description is only printed, not rethrown
			e.printStackTrace();
		}
		// On failure the partial text is still closed with a brace and returned, never null.
		sb.append("}");
		return sb.toString();
	}
}

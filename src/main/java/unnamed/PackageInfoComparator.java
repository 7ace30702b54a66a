package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

/**
 * Compares two package requests by the parameters they send: the fields mapped to XML elements,
 * from the request's class up to its bases.
 */
public class PackageInfoComparator {

	public static HashMap<String, Field> collectFields(Object packageInfo) {
		HashMap<String, Field> fields = new HashMap<String, Field>();
		for (Class<?> type = packageInfo.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				if (field.isAnnotationPresent(Element.class) || field.isAnnotationPresent(ElementList.class)) {
					String key = type.getName() + "." + field.getName();
					if (!fields.containsKey(key)) {
						field.setAccessible(true);
						fields.put(key, field);
					}
				}
			}
		}
		return fields;
	}

	public static HashMap<String, Object> collectValues(Object packageInfo, HashMap<String, Field> fields) {
		HashMap<String, Object> values = new HashMap<String, Object>();
		try {
			for (Map.Entry<String, Field> entry : fields.entrySet()) {
				values.put(entry.getKey(), entry.getValue().get(packageInfo));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException("Can't read parameters of " + packageInfo, e);
		}
		return values;
	}

	/**
	 * Equal when both are of the same class and every parameter is equal.
	 */
	public boolean compareValues(Object first, Object second) {
		if (first.getClass() != second.getClass()) {
			return false;
		}
		HashMap<String, Field> fields = collectFields(first);
		return collectValues(first, fields).equals(collectValues(second, fields));
	}
}

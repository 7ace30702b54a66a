/*
 * Finds the first property whose code equals a tag and whose value class fits a requested type,
 * either as a static call or as a reusable Converter that holds the tag and type.
 */
package eu.pelravex.vas.property;

import app.collect.Converter;

public class PropertyFinder<T> implements Converter<Iterable<? extends Property2<?>>, Property2<? extends T>> {

	private final String tag;
	private final Class<T> clazz;

	public PropertyFinder(String tag, Class<T> clazz) {
		this.tag = tag;
		this.clazz = clazz;
	}

	public static <T> Property2<? extends T> find(Iterable<? extends Property2<?>> properties, String tag, Class<T> clazz) {
		// A null iterable, a null tag or no matching property all give null.
		if (properties != null && tag != null) {
			for (Property2<?> property : properties) {
				Class<?> type = property.get();
				// a property without a value, or a search without a type, matches any type
				if (tag.equals(property.getCode()) && (type == null || clazz == null || clazz.isAssignableFrom(type))) {
					// The cast is unchecked, and the type test above only ran when both the value
					// class and clazz were non-null.
					return (Property2<? extends T>) property;
				}
			}
		}
		return null;
	}

	@Override
	public Property2<? extends T> convert(Iterable<? extends Property2<?>> properties) {
		return find(properties, tag, clazz);
	}
}

/*
 * Returns the input unchanged when its runtime class fits a target class, and otherwise hands it
 * to a fallback converter. A null input gives null without calling the fallback. The static
 * helpers and the instance form share one rule: castOrConvert.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;

public class CastFunction<F, T> implements Converter<F, T> {

	public static <T> T cast(Object input, Class<T> nestedType) {
		return castOrConvert(input, nestedType, Functions.<T>nullSource());
	}

	@SuppressWarnings("unchecked")
	public static <F, T> T castOrConvert(F input, Class<T> nestedType, Converter<? super F, ? extends T> fallback) {
		// The test uses the runtime class, so an Integer with target Number is returned as is,
		// while a String with target Number goes to the fallback.
		return (T) (input == null ? null
				: nestedType.isAssignableFrom(input.getClass()) ? input : fallback.convert(input));
	}

	private final Class<T> type;
	private Converter<? super F, ? extends T> fallback;

	public CastFunction(Class<T> p_type) {
		this(p_type, Functions.<T>nullSource());
	}

	public CastFunction(Class<T> p_type, Converter<? super F, ? extends T> p_fallback) {
		type = p_type;
		fallback = p_fallback;
	}

	@Override
	public T convert(F input) {
		return castOrConvert(input, type, fallback);
	}
}

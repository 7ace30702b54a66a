/*
 * Tries one converter and, when it returns null, runs a second converter on the same input.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;

class FallbackFunction<F, T> implements Converter<F, T> {

	private final Converter<? super F, ? extends T> first;
	private final Converter<? super F, ? extends T> second;

	public FallbackFunction(Converter<? super F, ? extends T> first, Converter<? super F, ? extends T> second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public T convert(F input) {

		final T result = first.convert(input);
		// A non-null result from first skips second entirely. first is called once per input, and
		// second at most once.
		return result == null ? second.convert(input) : result;
	}
}

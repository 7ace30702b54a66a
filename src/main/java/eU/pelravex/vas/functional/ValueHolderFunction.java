/*
 * Adapts a ValueGetter to Converter, so a changing source can be plugged into converter chains.
 */
package eu.pelravex.vas.functional;

import com.dorrebex.android.base.interfaces.ValueGetter;

import app.collect.Converter;

/*
 * Function ignoring its input and returning the source's current value
 */
public class ValueHolderFunction<T> implements Converter<Object, T> {

	/**
	 * Read through getValue on every conversion, so a null source makes convert throw
	 * NullPointerException.
	 */
	private final ValueGetter<? extends T> source;

	public static <T> Converter<Object, T> of(ValueGetter<? extends T> valueGetter) {
		return new ValueHolderFunction<T>(valueGetter);
	}

	public ValueHolderFunction(ValueGetter<? extends T> source) {
		this.source = source;
	}

	@Override
	public T convert(Object input) {
		return source.getValue();
	}
}

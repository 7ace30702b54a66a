/*
 * Runs an action on each input and returns that same input unchanged, so values can be observed in
 * the middle of a converter chain.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;

public class PeekFunction<T> implements Converter<T, T> {

	private ValueAction<? super T> consumer;

	public PeekFunction(ValueAction<? super T> consumer) {
		this.consumer = consumer;
	}

	@Override
	public T convert(T input) {
		// The action runs first, so an exception it throws stops the conversion before the input
		// is returned.
		consumer.execute(input);
		return input;
	}

}

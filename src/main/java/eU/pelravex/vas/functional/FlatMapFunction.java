/*
 * Runs two stages on one input: a selector picks a converter from the input, and that converter is
 * then applied to the same input.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;

public class FlatMapFunction<From, To> implements Converter<From, To> {

	public static <From, To> Converter<From, To> of(Converter<? super From, ? extends Converter<? super From, ? extends To>> firstStage) {
		return new FlatMapFunction<From, To>(firstStage);
	}

	private final Converter<? super From, ? extends Converter<? super From, ? extends To>> selector;

	public FlatMapFunction(Converter<? super From, ? extends Converter<? super From, ? extends To>> selector) {
		this.selector = selector;
	}

	@Override
	public To convert(From input) {
		Converter<? super From, ? extends To> strategy = selector.convert(input);
		// A null strategy short-circuits to null, so an input for which the selector returns null
		// yields null instead of failing.
		return strategy == null ? null : strategy.convert(input);
	}
}

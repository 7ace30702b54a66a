/*
 * Builds a Factory from two stages. The input is converted by a Converter, and the converted value
 * is passed to a Factory's create. Both stages are fixed at construction and reused for every
 * call.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;
import app.collect.Factory;

public class ComposedFunction<Created, MainParam, NestedParam> implements Factory<Created, MainParam> {


	private final Converter<? super MainParam, ? extends NestedParam> firstFunction;
	private final Factory<? extends Created, ? super NestedParam> secondFunction;

	/**
	 * Takes the second stage first and the first stage second, the reverse of the constructor's
	 * order. Both forms build the same pipeline.
	 */
	public static <Created, MainParam, NestedParam> Factory<Created, MainParam> compose(Factory<? extends Created, ? super NestedParam> secondFunction,
			Converter<? super MainParam, ? extends NestedParam> firstFunction) {
		return new ComposedFunction<Created, MainParam, NestedParam>(firstFunction, secondFunction);
	}

	public ComposedFunction(Converter<? super MainParam, ? extends NestedParam> firstFunction,
			Factory<? extends Created, ? super NestedParam> secondFunction) {
		this.firstFunction = firstFunction;
		this.secondFunction = secondFunction;
	}

	@Override
	public Created create(MainParam params) {
		// No null check is made between the stages, so whatever firstFunction returns, null
		// included, reaches secondFunction.
		return secondFunction.create(firstFunction.convert(params));
	}
}

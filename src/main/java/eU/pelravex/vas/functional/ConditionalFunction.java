/*
 * Routes each input to one of two converters, depending on an EventFilter's verdict on that input.
 * The verdict is worked out again on every call.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;

import com.dorrebex.android.logic.event.EventFilter;

public class ConditionalFunction<From, To> implements Converter<From, To> {

	public static <From, To> Converter<From, To> of(EventFilter<? super From> predicate, Converter<? super From, ? extends To> then, Converter<? super From, ? extends To> orElse) {
		return new ConditionalFunction<From, To>(predicate, then, orElse);
	}


	private EventFilter<? super From> predicate;
	private Converter<? super From, ? extends To> elseFunction;
	private Converter<? super From, ? extends To> thenFunction;

	/**
	 * Arguments come in the order predicate, then, else. The fields are assigned in a different
	 * order but keep those roles.
	 */
	public ConditionalFunction(EventFilter<? super From> predicate, Converter<? super From, ? extends To> thenFunction, Converter<? super From, ? extends To> elseFunction) {
		this.predicate = predicate;
		this.elseFunction = elseFunction;
		this.thenFunction = thenFunction;
	}

	@Override
	public To convert(From input) {
		// Only the chosen branch runs. For example, with a non-null tester, a null input goes to
		// the else converter and any other input to the then converter.
		return predicate.accepts(input) ? thenFunction.convert(input) : elseFunction.convert(input);
	}
}

/*
 * Adapts StrategyRegistry to Converter: each conversion returns getStrategyOrDefault for the
 * input.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;
import app.collect.StrategyRegistry;

public class StrategyFunction<FromEvent, ResultEvent> extends StrategyRegistry<FromEvent, ResultEvent> implements Converter<FromEvent, ResultEvent> {


	public StrategyFunction() {
		super();
	}

	/**
	 * The defaultValue is handed to the superclass constructor, where getStrategyOrDefault can use
	 * it.
	 */
	public StrategyFunction(ResultEvent defaultValue) {
		super(defaultValue);
	}

	@Override
	public ResultEvent convert(FromEvent input) {
		return getStrategyOrDefault(input);
	}
}

/*
 * Stateless singleton converter that takes the LocationAwareContext out of a ParamSource by
 * calling getParam; getInstance always returns the same instance.
 */
package eu.pelravex.vas.context;

import app.collect.Converter;

public class ContextParamExtractor implements Converter<ParamSource, LocationAwareContext>
{

	private static final ContextParamExtractor INSTANCE = new ContextParamExtractor();

	public static Converter<ParamSource, LocationAwareContext> getInstance()
	{
		return INSTANCE;
	}

	@Override
	public LocationAwareContext convert( ParamSource from )
	{
		return from.getParam();
	}

}

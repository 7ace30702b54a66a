/*
 * Shared stateless converter that maps a ContextData to its name by calling getName.
 */
package eu.pelravex.vas.context;

import app.collect.Converter;

public class ContextNameFunction implements Converter<ContextData, String>
{
	public static final ContextNameFunction INSTANCE = new ContextNameFunction();

	@Override
	public String convert( ContextData input )
	{
		return input.getName();
	}
}

/*
 * A converter that maps a LocationSummary to its name.
 */
package eu.pelravex.vas.location7;

import app.collect.Converter;

public class LocationNameExtractor implements Converter<LocationSummary, String>
{
	@Override
	public String convert(LocationSummary source)
	{
		return source.getName();
	}
}

/*
 * A converter that maps a LocationSummary to its id.
 */
package eu.pelravex.vas.location7;

import app.collect.Converter;

public class LocationIdExtractor implements Converter<LocationSummary, Long>
{
	@Override
	public Long convert(LocationSummary source)
	{
		return source.getId();
	}
}

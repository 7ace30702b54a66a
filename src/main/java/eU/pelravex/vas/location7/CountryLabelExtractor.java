/*
 * A converter that maps a CountryLocation to the value of its getPostcode.
 */
package eu.pelravex.vas.location7;

import app.collect.Converter;

public class CountryLabelExtractor implements Converter<CountryLocation, String>
{
	@Override
	public String convert(CountryLocation source)
	{
		return source.getPostcode();
	}
}

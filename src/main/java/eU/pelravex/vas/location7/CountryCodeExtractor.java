/*
 * A converter that maps a CountryLocation to its country code.
 */
package eu.pelravex.vas.location7;

import app.collect.Converter;

public class CountryCodeExtractor implements Converter<CountryLocation, String>
{
	@Override
	public String convert(CountryLocation source)
	{
		return source.getCountryCode();
	}
}

/*
 * Lower-cases strings with String.toLowerCase(), which follows the default locale; the stateless
 * INSTANCE can be shared.
 */
package app.text10;

import app.collect.Converter;

public class LowerCaseConverter implements Converter<String, String> {
	public static final LowerCaseConverter INSTANCE = new LowerCaseConverter();

	@Override
	public String convert(String value) {
		return value.toLowerCase();
	}
}

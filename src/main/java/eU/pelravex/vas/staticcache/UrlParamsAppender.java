/*
 * Appends the label query parameters to an already built URL.
 */
package eu.pelravex.vas.staticcache;

import android.text.TextUtils;

import app.collect.Converter;

public class UrlParamsAppender implements Converter<String, String> {
	private StringSourcePair provider;

	public UrlParamsAppender(StringSourcePair provider) {
		this.provider = provider;
	}

	@Override
	public String convert(String input) {
		// Always adds "&l=" with the first value, so the input must already have a query. For
		// example, "a?x=1" with "en" and an empty second value gives "a?x=1&l=en".
		String fl = provider.getSecondSource();
		return input
				+"&l="+provider.getFirstSource()
				+ (TextUtils.isEmpty(fl) ? "" : "&fl="+fl);
	}
}

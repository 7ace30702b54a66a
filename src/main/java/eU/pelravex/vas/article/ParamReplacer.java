/*
 * Fills ${key} placeholders in a string with values taken from the source's parameter map, which
 * is read once in the constructor.
 */
package eu.pelravex.vas.article;

import java.util.Map;

import eu.pelravex.vas.matchers.HasParameters;

import app.collect.Converter;

public class ParamReplacer implements Converter<String, String> {

	private final Map<String, Object> params;

	public ParamReplacer(HasParameters src) {
		params = src.getParameters();
	}

	@Override
	public String convert(String from) {
		// A null or empty map returns the input unchanged. Otherwise each entry is replaced in
		// turn, e.g. {id=7} turns "a/${id}" into "a/7".
		if (params != null && !params.isEmpty()) {
			for (Map.Entry<String, Object> param : params.entrySet()) {
				from = from.replace(String.format("${%s}", param.getKey()), param.getValue().toString());
			}
		}
		return from;
	}
}

/*
 * Turns a value into a string by pulling an array of format arguments from it and passing that
 * array, with a fixed resource key, to StringResources.getFormattedString.
 */
package app.text10;

import app.collect.Converter;

import app.view2.StringResources;

class FormatFunction<From> implements Converter<From, String> {
	private int key;
	private StringResources formatter;
	private final Converter<? super From, ? extends Object[]> argsExtractor;

	public FormatFunction(int key, StringResources formatter, Converter<? super From, ? extends Object[]> argsExtractor) {
		super();
		this.key = key;
		this.formatter = formatter;
		this.argsExtractor = argsExtractor;
	}

	@Override
	public String convert(From t) {
		return formatter.getFormattedString(key, argsExtractor.convert(t));
	}
}

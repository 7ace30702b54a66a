/*
 * Formats a Labeled value and appends its label through a Joiner. The value text comes either from
 * a ready converter or from an extractor composed with a BigDecimal coder.
 */
package eu.pelravex.vas.money;

import app.collect.Converter;

import eu.pelravex.vas.amount2.Labeled;
import eu.pelravex.vas.functional.Functions;

import java.math.BigDecimal;

public class SeparatedSuffixFormatter<P extends Labeled> implements Converter<P, CharSequence> {
	private final Converter<? super P, ? extends CharSequence> valueFormatter;
	private final Joiner separator;

	public SeparatedSuffixFormatter(Converter<? super BigDecimal, ? extends CharSequence> coder,
									Joiner separator, Converter<? super P, ? extends BigDecimal> extractor) {
		this(separator, Functions.compose(extractor, coder));
	}

	public SeparatedSuffixFormatter(Joiner separator,
									Converter<? super P, ? extends CharSequence> valueFormatter) {
		this.separator = separator;
		this.valueFormatter = valueFormatter;
	}

	@Override
	public CharSequence convert(P value) {
		final CharSequence formattedValue = valueFormatter.convert(value);
		// A null value text yields null and a null label yields the value text alone, so the
		// joiner runs only when both exist.
		if (formattedValue == null) {
			return null;
		}
		final String label = value.getLabel3();
		if (label == null) {
			return formattedValue;
		}
		return separator.join(formattedValue, label);
	}
}

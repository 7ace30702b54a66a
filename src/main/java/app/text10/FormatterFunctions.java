/*
 * Converter factories that read a FormattedTemplate's final text or the recorded start and end
 * offsets of one placeholder.
 */
package app.text10;

import app.collect.Converter;
import app.text10.TemplateFormatter.FormattedTemplate;
import app.text10.TemplateFormatter.Placeholder;

import eu.pelravex.vas.matchers.TwoValues;

/**
 * Class contains helper functions to operate on Formatters
 */
public final class FormatterFunctions {
	public static Converter<FormattedTemplate<?>, String> textOf() {
		return FormattedTemplate::getText;
	}

	public static <F extends Placeholder> Converter<FormattedTemplate<F>, TwoValues<Integer>> positionOf(F placeholder) {
		return (t) -> lookupPosition(placeholder, t);
	}

	/**
	 * Raw types bridge the generic placeholder; the result is null when no position was recorded
	 * for it.
	 */
	private static TwoValues lookupPosition(Placeholder p, FormattedTemplate t) {
		return t.getPosition(p);
	}
}

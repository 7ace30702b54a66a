/*
 * Filters FormattedTemplates by whether a placeholder is on the template's list of placeholders it
 * left unreplaced.
 */
package app.text10;

import app.events.filter.Predicates;
import app.text10.TemplateFormatter.FormattedTemplate;
import app.text10.TemplateFormatter.Placeholder;

import com.dorrebex.android.logic.event.EventFilter;

public final class PlaceholderPredicates {
	public static <F extends Placeholder> EventFilter<FormattedTemplate<F>> containsPlaceholder(F placeholder) {
		return t -> matches(placeholder, t);
	}

	/**
	 * The negated form accepts only templates in which the placeholder was filled in.
	 */
	public static <F extends Placeholder> EventFilter<FormattedTemplate<F>> filterContains(final F placeholder) {
		return Predicates.notPredicate(PlaceholderPredicates.<F> containsPlaceholder(placeholder));
	}

	private static boolean matches(Placeholder p, FormattedTemplate t) {
		return t.contains(p);
	}
}

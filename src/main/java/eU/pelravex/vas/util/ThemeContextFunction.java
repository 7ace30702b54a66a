/*
 * Wraps a Context in a ContextThemeWrapper whose theme depends on the user's font scale. The
 * converter registered for Predicates.greaterThan(1.f) applies the large-font theme, and the
 * default converter applies the normal theme.
 */
package eu.pelravex.vas.util;

import android.content.Context;
import android.view.ContextThemeWrapper;

import app.collect.Converter;
import app.events.filter.Predicates;
import com.dorrebex.android.toolkit.Match;
import kotlin.jvm.functions.Function1;

/**
 * Funkcja oparta na {@link Match}.<br/>
 * Sprawdza skalę czcionki i w razie potrzeby nanosi specjalne motywy dla
 * pobieranych kontekstów.
 */
public class ThemeContextFunction implements Function1<Context, Context> {

	private final Match<Float, Converter<Context, Context>> pairs = new Match<Float, Converter<Context, Context>>();

	public ThemeContextFunction(final int defaultTheme, final int largeFontTheme) {
		pairs.when(Predicates.greaterThan(1.f)).then(
				new Converter<Context, Context>() {
					@Override
					public Context convert(Context in) {
						return wrapWithTheme(largeFontTheme, in);
					}
				});
		pairs.setDefault(new Converter<Context, Context>() {
			@Override
			public Context convert(Context in) {
				return wrapWithDefaultTheme(defaultTheme, in);
			}
		});
	}

	@Override
	public Context invoke(Context in) {
		// The font scale is read from the passed context on every call, so a changed system
		// setting takes effect at the next invocation. Each call creates a new wrapper.
		float size = in.getResources().getConfiguration().fontScale;
		return pairs.getResult(size).convert(in);
	}

	private static Context wrapWithTheme(int theme, Context in) {
		return new ContextThemeWrapper(in, theme);
	}

	private static Context wrapWithDefaultTheme(int theme, Context in) {
		return new ContextThemeWrapper(in, theme);
	}
}

/*
 * Composes an item-to-text function step by step. The starting source is wrapped so that null
 * becomes an empty builder. Each join or concat call returns a new SpannableTextBuilder built
 * around combineWith. Separated joins use a SeparatedAppender, and plain concatenation uses
 * SpannableAppender.DEFAULT.
 */
package app.text10;

import android.text.SpannableStringBuilder;

import app.collect.Converter;

import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.functional.ChainableFunction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.util.StringUtils2;

/**
 * Flexible base to create a text function with one or another chain added either for formatting or nullability filtering.
 *
 * @param <T>
 *            item type which is source for the text to be set
 *
 */
public class SpannableTextBuilder<T> extends ChainableFunction<T, SpannableStringBuilder> {

	public SpannableTextBuilder(final Converter<? super T, ? extends CharSequence> textSource) {
		super(new NullToEmptySpannable<>(textSource));
	}

	/**
	 * Wrapping the combined function with of re-applies the null-to-empty handling to each stage's
	 * output.
	 */
	private SpannableTextBuilder<T> appendWith(Converter<? super T, ? extends CharSequence> textSource, SeparatedAppender appender) {
		return of(combineWith(textSource, appender));
	}

	public static <T> SpannableTextBuilder<T> ofText(CharSequence text) {
		return of(Functions.constant(text));
	}

	public static <T> SpannableTextBuilder<T> of(Converter<? super T, ? extends CharSequence> textSource) {
		return new SpannableTextBuilder<T>(textSource);
	}

	/**
	 * The appender adds the separator only when the target text is non-empty and skips sources
	 * without text, so appending "b" with ", " to an empty target gives "b", not ", b".
	 */
	public SpannableTextBuilder<T> joinWith(Converter<? super T, ? extends CharSequence> textSource, CharSequence separator) {
		return appendWith(textSource, SeparatedAppender.ofSeparator(separator));
	}

	/**
	 * When the condition rejects the item, the source is swapped for empty text, which the
	 * appender skips, so no separator appears either.
	 */
	public SpannableTextBuilder<T> joinWhere(EventFilter<? super T> condition, Converter<? super T, ? extends CharSequence> textSource, CharSequence separator) {
		return appendWith(Functions.ifThenElse(condition, textSource, Functions.emptyText()), SeparatedAppender.ofSeparator(separator));
	}

	public SpannableTextBuilder<T> concatText(CharSequence text) {
		return concat(Functions.constant(text));
	}

	/**
	 * SpannableAppender.DEFAULT adds no separator, and a null source adds nothing.
	 */
	public SpannableTextBuilder<T> concat(Converter<? super T, ? extends CharSequence> textSource) {
		return of(combineWith(textSource, SpannableAppender.DEFAULT));
	}

	public SpannableTextBuilder<T> commaSeparated(Converter<? super T, ? extends CharSequence> source) {
		return joinWith(source, ", ");
	}

	public SpannableTextBuilder<T> lineSeparated(Converter<? super T, ? extends CharSequence> source) {
		return joinWith(source, StringUtils2.NEW_LINE);
	}

	public SpannableTextBuilder<T> slashSeparated(Converter<? super T, ? extends CharSequence> source) {
		return joinWith(source, " / ");
	}

	public SpannableTextBuilder<T> spaceSeparated(Converter<? super T, ? extends CharSequence> source) {
		return joinWith(source, " ");
	}

	/**
	 * Unlike spaceSeparated, the appender here checks the target with Predicates.emptyTextTester()
	 * instead of accepting any target.
	 */
	public SpannableTextBuilder<T> wordSeparated(Converter<? super T, ? extends CharSequence> source) {
		return appendWith(source, SeparatedAppender.ofSpaceSeparator(" "));
	}

	private static class NullToEmptySpannable<T> implements Converter<T, SpannableStringBuilder> {
		private final Converter<? super T, ? extends CharSequence> source;

		public NullToEmptySpannable(Converter<? super T, ? extends CharSequence> source) {
			this.source = source;
		}

		@Override
		public SpannableStringBuilder convert(T t) {
			final CharSequence result = source.convert(t);
			if (result == null)
				return new SpannableStringBuilder();
			return new SpannableStringBuilder(result);
		}
	}
}

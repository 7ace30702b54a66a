/*
 * Collects static factories for item-to-text converters: styling through SpannableSetup, string
 * and plural resource lookups, joining, suffixing, trimming and paired label/value lists. Many are
 * built by composing existing converters with Functions helpers or with this package's appenders
 * and concatenators.
 */
package app.text10;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import app.collect.Converter;
import app.view2.StringResources;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.text.styled.SpannableSetup;
import com.dorrebex.android.toolkit.text.styled.StyledTextExtractorsKt;
import com.dorrebex.android.toolkit.text.styled.StyledTextSetupsKt;

import app.events.filter.Predicates;

import eu.pelravex.vas.functional.CombinedFunction;
import eu.pelravex.vas.functional.Functions;

import java.util.Collection;

@SuppressWarnings("unchecked")
public final class TextFormatters {

	public static Converter<CharSequence, SpannableString> crossedText() {
		return styled(StyledTextSetupsKt.crossedText());
	}

	/**
	 * The item itself, through Functions.identity(), supplies the format parameters.
	 */
	public static <T> Converter<T, String> resourceFormatter(int resource, StringResources resources) {
		return resourceFormatterWith(resource, resources, Functions.identity());
	}

	/**
	 * Resolves the string once, when the converter is created; every input then yields that same
	 * string.
	 */
	public static Converter<Object, String> stringResource(int resource, Context context) {
		return Functions.constant(context.getString(resource));
	}

	public static <T> Converter<T, SpannableString> crossed(Converter<? super T, ? extends CharSequence> input) {
		return Functions.compose(input, crossedText());
	}

	public static <T> Converter<T, String> pluralFormatter(Converter<? super T, ? extends Integer> countSource, int pluralId,
			Resources resources) {
		return pluralFormatterWith(countSource, Functions.constant(pluralId), resources);
	}

	public static <T> Converter<T, String> pluralFormatterWith(Converter<? super T, ? extends Integer> countSource,
			Converter<? super T, ? extends Integer> pluralIdSource, Resources resources) {
		return new QuantityStringConverter<>(countSource, pluralIdSource, resources);
	}

	/**
	 * IF_NON_EMPTY adds the separator only after a non-null left text. SpannableAppender.DEFAULT
	 * then appends right even to an empty builder, so a null left gives just the right text with
	 * no leading separator.
	 */
	public static <T> Converter<T, SpannableStringBuilder> sequenceJoined(Converter<? super T, ? extends CharSequence> left,
			Converter<? super T, ? extends CharSequence> right, CharSequence separator) {
		return CombinedFunction.of(CombinedFunction.of(left, Functions.constant(separator), NullableTextConcatenator.IF_NON_EMPTY), right,
				SpannableAppender.DEFAULT);
	}

	public static <T> Converter<T, CharSequence> withAction(Converter<? super T, ? extends CharSequence> input,
			ValueAction<? super T> viewTextUpdater) {
		return new ClickableTextFunction<T>(input, viewTextUpdater);
	}

	public static <T> Converter<T, CharSequence> withSuffix(Converter<? super T, ? extends CharSequence> input, CharSequence suffix) {
		// Example: an empty input becomes the suffix text, while a non-empty input passes through
		// unchanged; the suffix is not appended to it.
		return Functions.andThen(input, Functions.ifThenElse(Predicates.<CharSequence>isEmptyText(), Functions.constant(suffix), Functions.identity()));
	}

	public static Converter<CharSequence, SpannableString> styled(final SpannableSetup styleSetup) {
		// Adapts the Kotlin function returned by styledText to Converter through a method
		// reference to its invoke.
		return StyledTextExtractorsKt.styledText(styleSetup)::invoke;
	}

	public static Converter<Collection<?>, String> collectionJoiner(final CharSequence separator) {
		return new Converter<Collection<?>, String>() {
			@Override
			public String convert(Collection<?> src) {
				// TextUtils.join renders each element with toString().
				return joinWith(separator, src);
			}
		};
	}

	/**
	 * For items a and b with both converters non-null, the output is left(a), value, right(a),
	 * label, left(b), value, right(b); the final label is dropped by PairedSpanConcatenator.
	 */
	public static <I> Converter<Iterable<? extends I>, CharSequence> pairedSpans(String label, String value,
			Converter<? super I, ? extends CharSequence> left, Converter<? super I, ? extends CharSequence> right) {
		PairedSpanConcatenator<I> result = new PairedSpanConcatenator<>();
		result.addPair(left, Functions.constant(value));
		result.addPair(right, Functions.constant(label));
		return result;
	}

	public static Converter<CharSequence, String> prefixed(String prefix) {
		return new PrefixedStringConverter(prefix);
	}

	private static String resolveString(Context context, int resId, Object object) {
		return context.getString(resId);
	}

	private static String joinWith(CharSequence separator, Collection src) {
		return TextUtils.join(separator, src);
	}

	public static Converter<Object, String> getEmptyFormatter() {
		return emptyFormatter;
	}

	public static <T> Converter<T, String> resourceFormatterWith(int resource, StringResources resources, Converter<? super T, ?> parameterSource) {
		return new FormatFunction<T>(resource, resources, Functions.toArray(parameterSource));
	}

	public static Converter<Object, String> resourceStringFormatter(
			final int resourceId, final Context context) {
		// Looks the string up through the context on every call, unlike stringResource, which
		// resolves it once.
		return new Converter<Object, String>() {
			@Override
			public String convert(Object t) {
				return resolveString(context, resourceId, t);
			}
		};
	}

	/**
	 * Shared constant converters returned by getSpaceFormatter and getEmptyFormatter.
	 */
	private static final Converter<Object, String> spaceFormatter = Functions.constant(" ");
	private static final Converter<Object, String> emptyFormatter = Functions.constant("");

	public static <T> Converter<T, CharSequence> spaced(Converter<? super T, ? extends CharSequence> parent) {
		// Through withSuffix, an empty parent text becomes a single space.
		return withSuffix(parent, " ");
	}

	public static Converter<Object, String> getSpaceFormatter() {
		return spaceFormatter;
	}

	public static <T> Converter<T, String> trimmed(Converter<? super T, ? extends String> source) {
		return Functions.compose(source, trimmer());
	}

	public static Converter<String, String> trimmer() {
		return new Converter<String, String>() {
			@Override
			public String convert(String src) {
				// String.trim strips leading and trailing characters up to U+0020; a null input
				// throws NullPointerException.
				return src.trim();
			}
		};
	}

	public static <E> Converter<E, SpannableString> underlined(Converter<? super E, ? extends CharSequence> parent) {
		return Functions.compose(parent, underlineStyle());
	}

	public static Converter<CharSequence, SpannableString> underlineStyle() {
		return styled(StyledTextSetupsKt.underline());
	}
}

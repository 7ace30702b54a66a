/*
 * Static factory of rules, most built as a FilterRule that pairs a failure message with a
 * predicate. The message is formatted once, at creation, from string resources with the limit as
 * its argument; the predicate is then tested on each value. The date rules format the given date
 * with one of several formatters and compare using a chosen comparator. The size and length rules
 * also add a plural word for the count. messageRule instead wraps another rule so that a failure
 * carries a replacement message.
 */
package app.validation3;

import android.content.Context;
import android.content.res.Resources;

import app.android.resource.MessageIds;
import app.android.resource.PluralIds;
import app.collect.Converter;
import app.collections3.CollectionPredicates;
import app.dates.DateComparator;
import app.dates.DateFormats;
import app.events.filter.Predicates;
import app.text10.InputValidators;
import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.util.StringUtils2;

import java.util.Calendar;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Fabryka walidacji obserwowanej wartosci
 *
 */

public final class Validations {

	public static Validator2<Calendar> minCalendarRule(final Calendar date, final Context context) {
		// Formatted with the context-aware primary formatter; the text is used only in the
		// message.
		String formatted = DateFormats.primary(context).format(date);
		return Validations.predicateRule(formatMessage(MessageIds.MIN_CALENDAR, context, formatted), Predicates
				.greaterOrEqualWith(date, DateComparator.natural()));
	}

	private static Validity wrapMessage(Context context, CharSequence invalidMessage, Validity input) {
		// The wrap template gets the caller's message as its argument; FallbackMessage keeps the
		// inner verdict and replaces only the text.
		return new FallbackMessage(input, context.getString(MessageIds.WRAP_MESSAGE, invalidMessage));
	}

	/**
	 * Zawsze poprawny wynik walidacji
	 */
	private static Validity alwaysValid(Object source) {
		return Validity.VALID;
	}

	public static Validator2<Object> acceptAll() {
		// Creates a new instance on each call, and every value passes, null included.
		return new Validator2<Object>() {
			@Override
			public Validity validate(Object value) {
				return alwaysValid(value);
			}
		};
	}

	public static Validator2<Object> resourceRule(int messageRes, Context ctx) {
		// The resource string is read once here, not on each validation.
		return textRule(ctx.getString(messageRes));
	}

	public static Validator2<Boolean> trueRule(Context context) {
		// FilterRule fails a null Boolean before the predicate is asked.
		return Validations.predicateRule(UiBindings.requiredErrorText(context), Predicates.isTrueConstant());
	}

	public static <T> Validator2<T> messageRule(final Context context, Validator2<? super T> parent, final CharSequence invalidMessage) {
		// The value passes through the identity converter unchanged; only the resulting validity
		// is rewrapped.
		return new NestedRule<T, T>(parent, Functions.identity(), new Converter<Validity, Validity>() {

			@Override
			public Validity convert(Validity input) {
				return wrapMessage(context, invalidMessage, input);
			}
		});
	}

	public static Validator2<Object> textRule(CharSequence errorMessage) {
		// FilterRule rejects null before this filter runs, so hasValue only ever sees non-null
		// values here.
		return predicateRule(errorMessage, new EventFilter<Object>() {
			@Override
			public boolean accepts(Object source) {
				return hasValue(source);
			}
		});
	}

	public static <T> Validator2<T> predicateRule(CharSequence errorMessage, EventFilter<? super T> matcher) {
		return new FilterRule<T>(errorMessage, matcher);
	}

	/**
	 * Limit minimalnej wartosci liczbowej
	 */
	public static <T extends Comparable<T>> Validator2<T> minValueRule(final T value, final Context ctx) {
		// The limit value itself is the format argument of the message.
		return Validations.predicateRule(formatMessage(MessageIds.MIN_VALUE, ctx, value), Predicates.lessOrEqual(value));
	}

	public static Validator2<Calendar> maxCalendarRule(final Calendar date, final Context context) {
		// Unlike the primary and tertiary formatters, the secondary formatter takes no context.
		String formatted = DateFormats.secondary().format(date);
		return Validations.predicateRule(formatMessage(MessageIds.MAX_CALENDAR, context, formatted), Predicates
				.lessOrEqualWith(date, DateComparator.reverse()));
	}

	/**
	 * Walidacja na podstawie wzorca
	 */
	public static Validator2<CharSequence> patternRule(Pattern pattern, CharSequence invalidMessage) {
		// A null input fails on FilterRule's null check before the pattern is tried.
		return predicateRule(invalidMessage, InputValidators.matchesPattern(pattern));
	}

	private static CharSequence formatMessage(int messageIds, final Context ctx, Object... args) {
		// getString with arguments fills the template the way String.format does.
		Resources resources = ctx.getResources();
		return resources.getString(messageIds, args);
	}

	/**
	 * Walidacja liczby elementow kolekcji
	 */
	public static Validator2<Collection<?>> collectionSizeRule(int size, Context ctx) {
		// The count fills two format arguments: the number itself and the plural form chosen for
		// that number from PluralIds.COLLECTION.
		return Validations.predicateRule(formatMessage(MessageIds.COLLECTION_SIZE, ctx, size, ctx.getResources().getQuantityString(PluralIds.COLLECTION, size)),
				CollectionPredicates.sizeAtMostFilter(size));
	}

	public static Validator2<Object> requiredTextRule(Context context) {
		// This is the same rule ValidationManager uses as its default.
		return textRule(UiBindings.requiredErrorText(context));
	}

	/**
	 * Walidacja liczby elementow kolekcji
	 */
	public static Validator2<Collection<?>> collectionRule(int size, final Context ctx) {
		// Formats its message the same way as collectionSizeRule, but with the COLLECTION
		// template.
		return Validations.predicateRule(formatMessage(MessageIds.COLLECTION, ctx, size, ctx.getResources().getQuantityString(PluralIds.COLLECTION, size)),
				CollectionPredicates.sizeAtLeast(size));
	}

	/**
	 * Limit maksymalnej wartosci liczbowej
	 */
	public static <T extends Comparable<T>> Validator2<T> maxValueRule(final T value, final Context ctx) {
		return Validations.predicateRule(formatMessage(MessageIds.MAX_VALUE, ctx, value), Predicates.lessThanOrEqualTo(value));
	}

	/**
	 * Walidacja poczatkowej daty
	 */
	public static Validator2<Calendar> beforeCalendarRule(final Calendar date, final Context ctx) {
		// Uses the context-aware tertiary formatter and a comparator that works on the day only.
		String formatted = DateFormats.tertiary(ctx).format(date);
		return Validations.predicateRule(formatMessage(MessageIds.BEFORE_CALENDAR, ctx, formatted), Predicates.lessOrEqualWith(date, DateComparator.dayOnly()));
	}

	private static boolean hasValue(final Object text) {
		// Text counts only when lengthTrimmed reports more than zero; any other object counts
		// whenever it is non-null.
		return (text instanceof CharSequence) ? (StringUtils2.lengthTrimmed((CharSequence) text) > 0) : text != null;
	}

	/**
	 * Walidacja dlugosci ciagu
	 */
	public static Validator2<CharSequence> minLengthRule(int size, final Context ctx) {
		// Uses the LENGTH plural set, unlike the collection rules, for the word after the count.
		return Validations.predicateRule(formatMessage(MessageIds.MIN_LENGTH, ctx, size, ctx.getResources().getQuantityString(PluralIds.LENGTH, size)),
				InputValidators.maxLength(size));
	}

	/**
	 * Weryfikacja poprzedniej daty
	 */
	public static Validator2<Calendar> afterCalendarRule(final Calendar date, final Context ctx) {
		String formatted = DateFormats.primary(ctx).format(date);
		// Same formatter as minCalendarRule, with the AFTER_CALENDAR template.
		return Validations.predicateRule(formatMessage(MessageIds.AFTER_CALENDAR, ctx, formatted), Predicates.lessOrEqualWith(date, DateComparator.natural()));
	}

	public static Validator2<Calendar> calendarEqualRule(final Calendar date, final Context ctx) {
		String formatted = DateFormats.secondary().format(date);
		return Validations.predicateRule(formatMessage(MessageIds.CALENDAR_EQUAL, ctx, formatted), Predicates.greaterOrEqualWith(date,
				DateComparator.reverse()));
	}

	public static Validator2<Calendar> calendarRangeRule(final Calendar date, final Context context) {
		// Same formatter and day-only comparator as beforeCalendarRule, with the CALENDAR_RANGE
		// template.
		String formatted = DateFormats.tertiary(context).format(date);
		return Validations.predicateRule(formatMessage(MessageIds.CALENDAR_RANGE, context, formatted), Predicates.greaterOrEqualWith(date,
				DateComparator.dayOnly()));
	}

	/**
	 * Limit dlugosci wpisywanego ciagu
	 */
	public static Validator2<CharSequence> maxLengthRule(int size, final Context ctx) {
		// The count again fills both the number argument and the LENGTH plural word.
		return Validations.predicateRule(formatMessage(MessageIds.MAX_LENGTH, ctx, size, ctx.getResources().getQuantityString(PluralIds.LENGTH, size)),
				InputValidators.minLength(size));
	}
}

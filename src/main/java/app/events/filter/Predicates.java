package app.events.filter;

import android.text.TextUtils;

import app.collect.Converter;
import app.comparators.ComparatorUtils;
import text.EditableTexts;
import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.AcceptAllFilter;
import com.dorrebex.android.logic.event.CollectionEventFilter;
import com.dorrebex.android.logic.event.CompositeEventFilter;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.MappingFilter;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.MappedProvider;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.functional.ProviderFactory;
import eu.pelravex.vas.matchers.Enablable;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.matchers.Supplier;
import eu.pelravex.vas.util.ObjectUtils;

import java.util.Comparator;

/**
 * Factory methods for {@link EventFilter}s.
 */
public final class Predicates {
	/**
	 * One shared instance serves every caller of never(), since constantPredicate(false) keeps no
	 * state beyond the fixed result.
	 */
	private static final EventFilter<Object> NEVER = constantPredicate(false);

	/**
	 * Combines an arbitrary number of {@link EventFilter}s using
	 * {@link CompositeEventFilter#any()}.
	 *
	 * @param filters - {@link EventFilter}s
	 * @return predicate
	 */
	@SafeVarargs
	public static <E> EventFilter<E> anyOfPredicates(final EventFilter<? super E>... filters) {
		// With an empty filters array the composite has no members, so the result is whatever an
		// empty any() composite returns.
		final CompositeEventFilter<E> result = CompositeEventFilter.any();
		for (final EventFilter<? super E> filter : filters) {
			result.add(filter);
		}
		return result;
	}

	/**
	 * Creates a predicate that passes elements equal to one of the given values.
	 * A single value is tested with {@link #isEqualTo(Object)}.
	 * @param values values
	 * @return predicate
	 */
	@SafeVarargs
	public static <E> EventFilter<E> anyOf(final E... values) {
		// Only a one-element array goes through isEqualTo and ObjectUtils.areEqual; any other
		// length, including zero, goes to CollectionEventFilter. A null array throws here when its
		// length is read.
		return (values.length == 1) ? isEqualTo(values[0]) : new CollectionEventFilter<>(values);
	}

	/**
	 * Creates a predicate that passes all events.
	 * 
	 * @return EventFilter&lt;T&gt; predicate.
	 */
	public static EventFilter<Object> alwaysTrueInstance() {
		return AcceptAllFilter.getInstance();
	}
    
    /**
	 * Returns a predicate that passes provided elements that return false from
	 * its inner EventFilter.
	 * 
	 * @param filter - predicate
	 * @return predicate
	 */
	public static <T> EventFilter<T> notPredicate(final EventFilter<? super T> filter) {
		// A new NotPredicate is built per call; it negates the inner result on every test.
		return NotPredicate.not(filter);
	}
	
	/**
	 * Returns a new mutable OrPredicate with filter as its first member, so callers can chain
	 * addPredicate. This behaves the same as toOrPredicateCopy.
	 */
	public static <E> OrPredicate<E> toOrPredicate(final EventFilter<? super E> filter) {
		return OrPredicate.ofAny(filter);
	}
	
	/**
	 * Passes all events.
	 * 
	 * @return EventFilter&lt;T&gt; pred
	 */
	public static EventFilter<Object> passAll() {
		return alwaysTrueInstance();
	}

	/**
	 * Passes all events; the name most callers use for {@link #passAll()}.
	 */
	public static EventFilter<Object> anything() {
		return passAll();
	}

	/**
	 * Same as {@link #isTrueConstant()}.
	 */
	public static EventFilter<Boolean> isTrueValue() {
		return isTrueConstant();
	}

	/**
	 * Applies {@link #isTrueConstant()} to the value produced by the converter.
	 */
	public static <T> EventFilter<T> isTrueBy(final Converter<? super T, ? extends Boolean> converter) {
		// Whatever Boolean the converter yields, including null, is judged by ObjectUtils.isTrue.
		return mapThen(isTrueConstant(), converter);
	}

	/**
	 * Get a predicate that passes present {@link Optional}s.
	 * 
	 * @see #elementsBy(Converter)
	 * @return Predicate&lt;Optional&lt;?&gt;&gt; predicate
	 */
	public static EventFilter<Optional<?>> elementsOfAll() {
		return new EventFilter<Optional<?>>() {
			@Override
			public boolean accepts(final Optional<?> value) {
				// isPresent is called directly, so a null Optional throws NullPointerException
				// instead of being rejected.
				return value.isPresent();
			}
		};
	}

	/**
	 * Tests the value produced by the mapper with the given filter.
	 *
	 * @param filter - filter
	 * @param mapper - mapper
	 * @return Predicate&lt;T&gt; predicate
	 */
	public static <E, Nested> EventFilter<E> mapThen(final EventFilter<? super Nested> filter,
			Converter<? super E, ? extends Nested> mapper) {
		// The argument order here is (filter, mapper), while MappingFilter takes (mapper, filter).
		// The mapper runs first and the filter sees its result.
		return new MappingFilter<>(mapper, filter);
	}

	/**
	 * Combines the given {@link EventFilter}s using {@link CompositeEventFilter#all()}.
	 * 
	 * @param firstFilter - first predicate
	 * @param otherFilters - arbitrary number of predicates
	 * @return predicate
	 */
	@SafeVarargs
	public static <E> EventFilter<E> allOfPredicates(final EventFilter<? super E> firstFilter,
			final EventFilter<? super E>... otherFilters) {
		final CompositeEventFilter<E> result = CompositeEventFilter.all();
		// firstFilter is required, so the composite never starts empty. Members keep the order in
		// which they are added.
		result.add(firstFilter);
		for (final EventFilter<? super E> filter : otherFilters) {
			result.add(filter);
		}
		return result;
	}

	/**
	 * Tests the value of a {@link Supplier} against the given classes.
	 * 
	 * @param classes
	 *            classes to test against
	 * @return predicate
	 */
	public static EventFilter<Supplier<? extends Class<?>>> classesMatch(final Class<?>... classes) {
		// Mappers.valueMapper pulls the Supplier's value, and that value is then tested by a
		// Factory built from classes.
		return mapThen(new Factory(classes), Mappers.<Class<?>>valueMapper());
	}

	/**
	 * Creates an {@link AndPredicate} starting with the given predicate.
	 * 
	 * @param predicate1 - first predicate
	 * @return predicate
	 */
	public static <T> AndPredicate<T> andOf(final EventFilter<? super T> predicate1) {
		// and() returns the same AndPredicate, so more members can be chained on.
		return (new AndPredicate<T>()).and(predicate1);
	}

	/**
	 * Creates an {@link OrPredicate} starting with the given predicate.
	 * @param filter filter
	 * @return predicate
	 */
	public static <E> OrPredicate<E> toOrPredicateCopy(final EventFilter<? super E> filter) {
		return OrPredicate.ofAny(filter);
	}
	
	/**
	 * Combines {@link #elementsOfAll()} with the given filter applied to the
	 * unwrapped value in an {@link OrPredicate}.
	 * 
	 * @param filter predicate
	 * @return predicate.
	 */
	public static <T> EventFilter<Optional<T>> nonEmptyNested(final EventFilter<? super T> filter) {
		// This is an OR: a present Optional passes at once. Otherwise filter decides on what
		// unwrapOrNull yields for the empty Optional.
		return Predicates.<Optional<T>>toOrPredicateCopy(elementsOfAll())
				.addPredicate(mapThen(filter, Functions.unwrapOrNull()));
	}

	/**
	 * Get a predicate that will reject {@code null} elements.
	 * 
	 * @return Predicate&lt;Object&gt; predicate
	 */
	public static EventFilter<Object> nonNullTester() {
		return new EventFilter<Object>() {
			@Override
			public boolean accepts(final Object value) {
				// Accepts every non-null value of any type.
				return (value != null);
			}
		};
	}

	/**
	 * Get a predicate that will accept only {@code null} elements.
	 * 
	 * @return Predicate&lt;Object&gt; predicate
	 */
	public static EventFilter<Object> isNullTester() {
		return new EventFilter<Object>() {
			@Override
			public boolean accepts(final Object value) {
				return (value == null);
			}
		};
	}
	
	/**
	 * Applies {@link #nonNullTester()} to the value produced by the mapper.
	 *
	 * @param mapper - mapper
	 * @return Predicate&lt;T&gt; predicate
	 */
	public static <T> EventFilter<T> mapNotNullElements(final Converter<? super T, ?> mapper) {
		// The mapper runs on every test; the element passes when the mapped value is non-null.
		return mapThen(nonNullTester(), mapper);
	}

	/**
	 * Combines {@link #nonNullTester()} and the given filter in an {@link OrPredicate}.
	 *
	 * @param filter predicate
	 * @param <E> event type
	 * @return EventFilter&lt;E&gt; predicate
	 */
	public static <E> EventFilter<E> notAny(final EventFilter<? super E> filter) {
		// This is an OR with nonNullTester, so every non-null element passes regardless of filter.
		// A null element passes only if filter accepts null.
		return Predicates.<E>toOrPredicateCopy(nonNullTester()).addPredicate(filter);
	}
	
	/**
	 * Get a predicate backed by {@link EditableTexts#isBlank(CharSequence)}.
	 * 
	 * @return Predicate&lt;CharSequence&gt; predicate
	 */
	public static EventFilter<CharSequence> emptyTextTester() {
		return new EventFilter<CharSequence>() {
			@Override
			public boolean accepts(final CharSequence value) {
				// Null and whitespace handling are those of EditableTexts.isBlank.
				return EditableTexts.isBlank(value);
			}
		};
	}

	/**
	 * Get a predicate that passes every element while the given {@link ValueGetter} returns {@code null}.
	 * 
	 * @param supplier supplier
	 * @return Predicate&lt;T&gt; predicate
	 */
	public static <T> EventFilter<T> valueMatches(final ValueGetter<?> supplier) {
		return new EventFilter<T>() {
			@Override
			public boolean accepts(final T dummy) {
				// The tested element is ignored. The supplier is read on each test, so the result
				// follows its current value.
				return supplier.getValue() == null;
			}
		};
	}

	/**
	 * Get a predicate that will allow only {@code null} elements.
	 * 
	 * @return Predicate&lt;T&gt; predicate
	 */
	public static <T> EventFilter<T> isNullPredicate() {
		return new EventFilter<T>() {
			@Override
			public boolean accepts(final T value) {
				return (value == null);
			}
		};
	}

	/**
	 * Casts the tested value to the given type and tests it with {@link #notAny(EventFilter)}.
	 */
	public static <E> EventFilter<Object> instanceOfThen(final EventFilter<? super E> filter, final Class<E> type) {
		// The element is cast first, then notAny applies: a non-null cast result always passes,
		// and a null one goes to filter.
		return mapThen(notAny(filter), Functions.castTo(type));
	}

	/**
	 * Get predicate that is negation of {@link #textMapped(Converter)}.
	 *
	 * @param mapper mapper
	 * @return EventFilter&lt;From&gt; predicate
	 */
	public static <From> EventFilter<From> nonEmptyText(final Converter<? super From, ? extends CharSequence> mapper) {
		// TextUtils.isEmpty treats null as empty, so a null projection is rejected here.
		return notPredicate(textMapped(mapper));
	}

	/**
	 * Returns a predicate that passes provided elements if they equal to the
	 * given {@code value}, using {@link ObjectUtils#areEqual(Object, Object)}.
	 * 
	 * @param value - provided value
	 */
	public static <E> EventFilter<E> isEqualTo(final E value) {
		return new EventFilter<E>() {
			@Override
			public boolean accepts(final E value2) {
				// The stored value is the first argument and the tested element the second.
				return ObjectUtils.areEqual(value, value2);
			}
		};
	}

	/**
	 * Returns a predicate that passes provided elements if they are not equal
	 * to the given {@code value}, using {@link #isEqualTo(Object)} under the
	 * hood.
	 *
	 * @param value - provided value
	 */
	public static <E> EventFilter<E> nonNullEquals(final E value) {
		// Null handling follows ObjectUtils.areEqual, negated.
		return notPredicate(isEqualTo(value));
	}

	/**
	 * Returns a predicate that passes every element if the given value is {@code null}.
	 *
	 * @param value - provided value
	 */
	public static <T> EventFilter<T> isNull(final Object value) {
		return new EventFilter<T>() {
			@Override
			public boolean accepts(final T ignored) {
				// value is fixed at creation, so this predicate returns the same answer for its
				// whole life.
				return (value == null);
			}
		};
	}

	/**
	 * Creates predicate that passes elements equal to the value supplied by
	 * {@code valueSupplier}, using an {@link EqualsPredicate}.
	 * <p>
	 * The value is read by {@link ValueGetter#getValue()} every time the predicate is used.
	 * 
	 * @param valueSupplier - passed value
	 * @return predicate
	 */
	public static <E> EventFilter<E> valuePredicate(final ValueGetter<E> valueSupplier) {
		// The supplier is read on each test, and default equality is used.
		return new EqualsPredicate<>(valueSupplier);
	}

	public static <T> EventFilter<T> nonNullValueOf(final ValueGetter<? extends Optional<?>> supplier) {
		// notNullBy uses elementsPredicate, so this passes only when the Optional obtained from
		// the supplier is absent.
		return notNullBy(Functions.valueFunction(supplier));
	}

	/**
	 * Returns {@link #valuePredicate(ValueGetter)} for the flattened supplier.
	 * 
	 * @param supplier - supplier
	 * @return predicate
	 */
	public static <E> EventFilter<E> nonEmptyValue(final ValueGetter<Optional<E>> supplier) {
		// flatten turns a supplier of Optional into a supplier of its contents; the comparison
		// then follows valuePredicate.
		return valuePredicate(ProviderFactory.flatten(supplier));
	}

	/**
	 * Tests whether the mapped element equals the given value.
	 */
	public static <E, ValueToMatch> EventFilter<E> matchesProjected(final ValueToMatch value,
			final Converter<? super E, ? extends ValueToMatch> matchedValueExtractor) {
		// The expected value is constant; the mapping applies only to the tested element.
		return mapThen(new EqualsPredicate<>(value), matchedValueExtractor);
	}

	/**
	 * Tests whether the mapped element equals the value supplied by the {@link ValueGetter}.
	 */
	public static <E, ValueToMatch> EventFilter<E> matchesMapped(final ValueGetter<ValueToMatch> value,
			final Converter<? super E, ? extends ValueToMatch> matchedValueExtractor) {
		return mapThen(valuePredicate(value), matchedValueExtractor);
	}

	/**
	 * Like {@link #matchesMapped(ValueGetter, Converter)}, but the same mapping is
	 * applied to the supplied value and to the tested element.
	 */
	public static <E, ValueToMatch> EventFilter<E> matchesValue(final ValueGetter<? extends E> value,
			final Converter<? super E, ? extends ValueToMatch> valuePredicate) {
		// The same converter maps both the supplied value (through MappedProvider, on each read)
		// and the element. For example, two objects compare by their converted keys.
		return matchesMapped(new MappedProvider<>(value, valuePredicate), valuePredicate);
	}

	/**
	 * Check if given object is instance of some class.
	 * 
	 * @param cls required class to check instance of
	 */
	public static <T> EventFilter<T> instanceOf(final Class<? extends T> cls) {
		return new EventFilter<T>() {
			@Override
			public boolean accepts(final T value) {
				// isInstance returns false for null, so null never passes.
				return cls.isInstance(value);
			}
		};
	}

	
	/**
	 * Combines {@link #elementsPredicate()} with the given predicate applied to the
	 * unwrapped value in an {@link AndPredicate}.
	 * 
	 * @param predicate - predicate
	 * @return predicate
	 */
	public static <E> EventFilter<Optional<E>> nonEmptyElements(final EventFilter<? super E> predicate) {
		// This is an AND of "Optional absent" and predicate on the unwrapped value. A present
		// Optional is always rejected.
		return Predicates.<Optional<E>>andOf(notPredicate(elementsOfAll()))
				.and(mapThen(predicate, Functions.unwrapOrNull()));
	}

	/**
	 * @param converter converter
	 * @return EventFilter&lt;T&gt; predicate
	 */
	public static <T> EventFilter<T> elementsBy(final Converter<? super T, ? extends Optional<?>> converter) {
		// Passes when the converted Optional is present; a null Optional throws.
		return mapThen(elementsOfAll(), converter);
	}
	
	public static <T> EventFilter<T> isNullAfterMap(final Converter<? super T, ?> mapper) {
		return new EventFilter<T>() {
			@Override
			public boolean accepts(final T value) {
				// The mapper runs on every test.
				return (mapper.convert(value) == null);
			}
		};
	}

	/**
	 * Applies {@link #elementsPredicate()} to the value produced by the mapper.
	 *
	 * @param mapper - mapper
	 * @return EventFilter&lt;T&gt; predicate
	 */
	public static <T> EventFilter<T> notNullBy(final Converter<? super T, ? extends Optional<?>> mapper) {
		// elementsPredicate negates isPresent, so this passes only when the mapped Optional is
		// absent.
		return mapThen(elementsPredicate(), mapper);
	}

	/**
	 * Applies {@link #isTrueBy(Converter)} to the value of the given {@link ValueGetter}.
	 * 
	 * @see #isTrueValue()
	 */
	public static <E> EventFilter<E> trueBy(final ValueGetter<? extends Boolean> value) {
		return isTrueBy(Functions.valueFunction(value));
	}

	/**
	 * Applies {@link #isTrue()} to the value of the given {@link ValueGetter}.
	 * 
	 * @see #isTrue()
	 */
	public static <E> EventFilter<E> trueValue(final ValueGetter<? extends Boolean> value) {
		// isTrue() negates isTrueConstant, so this passes when ObjectUtils.isTrue reports false
		// for the supplied value.
		return mapThen(isTrue(), Functions.valueFunction(value));
	}

	/**
	 * Negation of {@link #elementsOfAll()}.
	 *
	 * @return Predicate&lt;Optional&lt;?&gt;&gt; predicate
	 */
	public static EventFilter<Optional<?>> elementsPredicate() {
		// Passes absent Optionals; a null Optional throws inside elementsOfAll.
		return Predicates.notPredicate(elementsOfAll());
	}

	/**
	 * Passes non-empty strings that contain the given text.
	 *
	 * @param text text to check against
	 */
	public static EventFilter<String> startsWithText(final CharSequence text) {
		return new EventFilter<String>() {
			@Override
			public boolean accepts(final String value) {
				// The isEmpty check runs first, so a null value is rejected before contains is
				// reached. The text may occur anywhere, not only at the start.
				return !TextUtils.isEmpty(value) && value.contains(text);
			}
		};
	}

	/**
	 * Get predicate for text projected by given function.
	 * <p>
	 * Calls {@link TextUtils#isEmpty(CharSequence)};
	 *
	 * @param projection projection
	 * @return EventFilter&lt;From&gt; predicate
	 */
	public static <From> EventFilter<From> textMapped(final Converter<? super From, ? extends CharSequence> projection) {
		// Passes when the projected text is null or has zero length.
		return mapThen(isEmptyText(), projection);
	}

	/**
	 * Negation of {@link #isTrueConstant()}.
	 *
	 * @return Predicate&lt;Boolean&gt; predicate
	 */
	public static EventFilter<Boolean> isTrue() {
		return notPredicate(isTrueConstant());
	}

	/**
	 * @return predicate backed by {@link ObjectUtils#isTrue(Boolean)}
	 */
	public static EventFilter<Boolean> isTrueConstant() {
		// Null handling is whatever ObjectUtils.isTrue does with null.
		return ObjectUtils::isTrue;
	}

	/**
	 * Get a predicate that passes empty text using {@link TextUtils#isEmpty(CharSequence)}.
	 *
	 * @return Predicate&lt;CharSequence&gt; predicate
	 */
	public static EventFilter<CharSequence> isEmptyText() {
		return new EventFilter<CharSequence>() {
			@Override
			public boolean accepts(final CharSequence value) {
				return TextUtils.isEmpty(value);
			}
		};
	}

	/**
	 * Passes elements that are greater-or-equal than the given value, using natural ordering.
	 * @param value value
	 */
	public static <T extends Comparable<T>> EventFilter<T> greaterOrEqual(final T value) {
		// Goes through greaterOrEqualWith, so notAny applies: every non-null element passes, and
		// only null reaches the comparison.
		return greaterOrEqualWith(value, ComparatorUtils.naturalOrder());
	}

	/**
	 * Passes elements that are less-or-equal than the given value, using natural ordering.
	 * @param value value
	 */
	public static <T extends Comparable<T>> EventFilter<T> lessOrEqual(final T value) {
		// There is no notAny wrapper here: every element, including null, reaches the comparator.
		return lessOrEqualWith(value, ComparatorUtils.naturalOrder());
	}

	/**
	 * Creates a predicate that passes elements equal to the value supplied by
	 * {@code value}, using given {@link EqualityChecker} to compare values.
	 * <p>
	 * The value is read by {@link ValueGetter#getValue()} every time the predicate is used.
	 *
	 * @see #valuePredicate(ValueGetter)
	 * @see #isEqualTo(Object)
	 */
	public static <E> EventFilter<E> isEqualTo(final ValueGetter<? extends E> value,
			final EqualityChecker<? super E> equality) {
		// The supplier is read on each test, and equality replaces the default checker.
		return new EqualsPredicate<>(value, equality);
	}

	/**
	 * Combines a {@link GreaterOrEqualPredicate} with {@link #notAny(EventFilter)}, using the
	 * passed {@link Comparator}.
	 * @param value value
	 */
	public static <T> EventFilter<T> greaterOrEqualWith(final T value, final Comparator<? super T> comp) {
		// notAny passes every non-null element without comparing. For example, with value 5, both
		// 3 and 7 pass, and only null reaches comp.compare(null, 5) >= 0.
		return notAny(new GreaterOrEqualPredicate<>(value, comp));
	}

	/**
	 * Passes elements that are less-or-equal than the given value, using the
	 * passed {@link Comparator}.
	 * @param value value
	 */
	public static <T> EventFilter<T> lessOrEqualWith(final T value, final Comparator<? super T> comp) {
		// Passes when comp.compare(element, value) <= 0; for example, with value 5, 5 passes and 6
		// fails.
		return new LessOrEqualPredicate<>(value, comp);
	}

	/**
	 * Passes elements that are greater than the given value, using natural ordering.
	 * @param value value
	 */
	public static <T extends Comparable<T>> EventFilter<T> greaterThan(final T value) {
		// The comparison is strict: an element equal to value is rejected.
		return new GreaterThanPredicate<>(value, ComparatorUtils.naturalOrder());
	}

	/**
	 * Passes elements that are greater than the value supplied by the
	 * {@link ValueGetter}, using natural ordering.
	 * @param supplier supplier
	 */
	public static <T extends Comparable<T>> EventFilter<T> greaterThan(final ValueGetter<? extends T> supplier) {
		// The supplier is read on each test, so the threshold can change between events.
		return new GreaterThanPredicate<>(supplier, ComparatorUtils.naturalOrder());
	}

	/**
	 * Passes elements that are greater than the given value, using the
	 * passed {@link Comparator}.
	 * @param value value
	 */
	public static <T> EventFilter<T> greaterThanWith(final T value, final Comparator<? super T> comparator) {
		return new GreaterThanPredicate<>(value, comparator);
	}

	/**
	 * Passes every element while the given {@link Enablable} is enabled.
	 */
	public static <T> EventFilter<T> evaluatesBoolean(final Enablable enablable) {
		return new EventFilter<T>() {
			@Override
			public boolean accepts(final T ignored) {
				// The element is ignored; the result is the Enablable's state at the moment of the
				// test.
				return enablable.isEnabled();
			}
		};
	}

	/**
	 * @return predicate that rejects every element
	 */
	public static EventFilter<Object> never() {
		return NEVER;
	}

	/**
	 * Returns a predicate that gives the same result for every element.
	 */
	public static <E> EventFilter<E> constantPredicate(final boolean matches) {
		return new EventFilter<E>() {
			@Override
			public boolean accepts(final E ignored) {
				// Every element, including null, gets the same fixed answer.
				return matches;
			}
		};
	}
}

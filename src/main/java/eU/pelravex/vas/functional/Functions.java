/*
 * Static factory of small converters, mostly built by combining this package's classes:
 * composition, null fallbacks, conditionals, Optional wrapping, casting, constants and map
 * lookups. Most helpers return new objects that keep the converters they are given. Several
 * helpers, such as orDefault, andThenDefault and ifPresentOr, stack two or three other helpers.
 * compose goes through NullSafeComposedFunction while andThen uses ComposedFunction2, and wrap
 * turns a converter into a ChainedFunction for fromValue and wrapSecond.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;
import app.collect.IdentityConverter;
import app.collect.NullResultConverter;
import app.events.filter.Predicates;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.Match;

import eu.pelravex.vas.matchers.Pair2;

import javax.inject.Provider;


import text.EditableTexts;

import java.util.Map;

public final class Functions {

	/**
	 * Built once at class load and handed out by truePredicate and falsePredicate. Each returns
	 * the same Boolean whatever the input.
	 */
	private static final Converter<Object, Boolean> alwaysTrue = constant(true);
	private static final Converter<Object, Boolean> alwaysFalse = constant(false);

	public static <F, V> ChainedFunction<F, V> fromValue(final ValueGetter<? extends V> valueGetter) {
		return wrap(valueFunction(valueGetter));
	}

	public static Converter<Object, Boolean> truePredicate() {
		return alwaysTrue;
	}

	public static Converter<Object, Boolean> falsePredicate() {
		return alwaysFalse;
	}

	public static <F, V> Converter<F, V[]> toArray(Converter<? super F, ? extends V> function) {
		// Applies function, then wraps its result through ArrayWrapFunction in a one-element array
		// typed by the result's runtime class.
		return compose(function, ArrayWrapFunction.<V>instance());
	}

	public static <F, T> Converter<Optional<F>, Optional<T>> mapOptional(final Converter<? super F, Optional<T>> function) {
		return new Converter<Optional<F>, Optional<T>>() {
			@Override
			public Optional<T> convert(Optional<F> p_input) {
				// Uses flatMap, so function returns an Optional itself. mapInner instead uses map
				// with a converter that returns a plain value.
				return p_input.flatMap(function);
			}
		};
	}

	public static <F, T> Converter<F, T> unwrapThen(Converter<? super F, ? extends Optional<T>> function) {
		// Composes function with unwrapOrNull, so the Optional that function produces is opened
		// through orElse(null).
		return compose(function, Functions.<T>unwrapOrNull());
	}

	public static <F> Converter<F, Optional<F>> optionOf() {
		return new Converter<F, Optional<F>>() {
			@Override
			public Optional<F> convert(F p_input) {
				return Optional.<F>ofNullable(p_input);
			}
		};
	}

	public static <F> Converter<Optional<F>, F> unwrapOrNull() {
		return unwrapOr(null);
	}

	public static <F> Converter<Optional<F>, F> unwrapOr(final F defaultValue) {
		return new Converter<Optional<F>, F>() {
			@Override
			public F convert(Optional<F> p_input) {
				return p_input.orElse(defaultValue);
			}
		};
	}

	public static <T, F, S> Converter<T, Pair2<F, S>> zipPair(final Converter<? super T, ? extends F> left, final Converter<? super T, ? extends S> right) {
		// Each call of the returned converter feeds the same input to both left and right through
		// PairFunction.
		return new PairFunction<T, F, S>(left, right);
	}

	public static <F, S> ChainedFunction<Pair2<F, S>, S> wrapSecond() {
		return wrap(Functions.<S>secondSelector());
	}

	public static <F> Converter<Pair2<F, ?>, F> firstSelector() {
		return new Converter<Pair2<F, ?>, F>() {
			@Override
			public F convert(Pair2<F, ?> input) {
				// Reads the pair's field directly, so a null pair throws NullPointerException.
				// secondSelector behaves the same way.
				return input.first;
			}
		};
	}

	public static <S> Converter<Pair2<?, S>, S> secondSelector() {
		return new Converter<Pair2<?, S>, S>() {
			@Override
			public S convert(Pair2<?, S> input) {
				return input.second;
			}
		};
	}

	public static <T> Converter<T, T> identity() {
		return IdentityConverter.getInstance();
	}

	/**
	 * nullSource is only another name for nullFunction. Both return the shared NullResultConverter
	 * instance.
	 */
	public static <T> Converter<Object, T> nullSource() {
		return nullFunction();
	}

	public static <T> Converter<Object, T> nullFunction() {
		return NullResultConverter.getInstance();
	}

	public static Converter<Object, String> defaultToString() {
		return ToStringFunction.INSTANCE;
	}

	/**
	 * stringify is another name for defaultToString, whose ToStringFunction turns null into an
	 * empty string.
	 */
	public static Converter<Object, String> stringify() {
		return defaultToString();
	}

	public static <T> Converter<T, String> toStringOf(Converter<? super T, ?> function) {
		// Applies function first, then renders its result with ToStringFunction through compose.
		return compose(function, defaultToString());
	}

	public static <T> Converter<ValueGetter<? extends T>, T> valueGetter() {
		return new Converter<ValueGetter<? extends T>, T>() {
			@Override
			public T convert(ValueGetter<? extends T> p_input) {
				// Reads the getter's current value on each call, and a null getter throws
				// NullPointerException.
				return p_input.getValue();
			}
		};
	}

	public static <T> Converter<Object, T> valueFunction(ValueGetter<? extends T> valueGetter) {
		return ValueHolderFunction.of(valueGetter);
	}

	public static <T> Converter<Object, T> fromProvider(final Provider<? extends T> provider) {
		return new Converter<Object, T>() {
			@Override
			public T convert(Object input) {
				// The input is ignored and provider.get() runs on every call, so any caching is
				// left to the provider.
				return provider.get();
			}
		};
	}

	public static <In, Out> Converter<In, Out> matchFunction(Match<? super In, ? extends Out> match) {
		return MatchFunction.fromMatch(match);
	}

	public static <MainFrom, NestedFrom, To> Converter<MainFrom, To> matchAfter(Match<? super NestedFrom, ? extends To> match,
			Converter<? super MainFrom, ? extends NestedFrom> function) {
		// The match is applied to function's result, not to the original input.
		return compose(function, Functions.<NestedFrom, To>matchFunction(match));
	}

	public static <T extends Enum<T>> Converter<String, T> enumParser(final Class<T> clazz) {
		return new Converter<String, T>() {
			@Override
			public T convert(String p_input) {
				// Text rejected by EditableTexts.isNotEmpty yields null without calling
				// Enum.valueOf. Text that names no constant, such as "RED" for an enum without
				// RED, makes Enum.valueOf throw IllegalArgumentException.
				return EditableTexts.isNotEmpty(p_input) ? Enum.valueOf(clazz, p_input) : null;
			}
		};
	}

	public static <F, T> Converter<F, T> castOrConvert(final Class<T> nestedType, final Converter<? super F, ? extends T> fallback) {
		return new CastFunction<F, T>(nestedType, fallback);
	}

	public static <T> Converter<Object, T> castTo(Class<T> nestedType) {
		return new CastFunction<Object, T>(nestedType);
	}

	public static <F, T> Converter<F, T> orDefault(final Converter<? super F, ? extends T> function,
			final T defaultValue) {
		// Wraps defaultValue in a constant converter and hands that converter to fallbackIfNull.
		return fallbackIfNull(function, constant(defaultValue));
	}

	public static <F, T> Converter<F, T> fallbackIfNull(final Converter<? super F, ? extends T> function,
			final Converter<? super F, ? extends T> fallback) {
		// A null fallback is replaced by nullFunction, so ConditionalFunction always gets a
		// converter for its else branch.
		final Converter<? super F, ? extends T> actualFallback = fallback == null ? Functions.<T>nullFunction() : fallback;
		// Predicates.nonNullTester is applied to the input, not to function's result. A null input
		// goes to the fallback, and any other input goes to function, whose own null results are
		// returned as they are.
		return ConditionalFunction.of(Predicates.nonNullTester(), function,  actualFallback);
	}

	public static <T> Converter<Object, T> constant(final T constant) {
		return ConstantValue.of(constant);
	}

	public static <F, M, T> Converter<F, T> andThen(Converter<? super F, ? extends M> first, Converter<? super M, ? extends T> second) {
		// Builds a ComposedFunction2, whereas compose builds a NullSafeComposedFunction. These are
		// two separate composition classes.
		return ComposedFunction2.compose(first, second);
	}

	public static <F, M, T> Converter<F, T> andThenDefault(Converter<? super F, ? extends M> first, Converter<? super M, ? extends T> second, final T defaultValue) {
		// The default comes from orDefault, so it is chosen by the null test on the input, not by
		// a null test on second's result.
		return orDefault(compose(first, second), defaultValue);
	}

	public static <F, M, T> Converter<F, Optional<T>> andThenOptional(Converter<? super F, ? extends M> first, Converter<? super M, ? extends T> second) {
		return wrapOptional(compose(first, second));
	}


	public static <F, M, T> Converter<F, T> compose(Converter<? super F, ? extends M> first, Converter<? super M, ? extends T> second) {
		return NullSafeComposedFunction.of(first, second);
	}

	public static <F, R> Converter<F, R> fallbackTo(Converter<? super F, ? extends R> first, Converter<? super F, ? extends R> fallback) {
		// FallbackFunction tests the result of first for null, unlike orDefault, which tests the
		// input. For example, orElse(f, 0) returns 0 whenever f returns null.
		return new FallbackFunction<F, R>(first, fallback);
	}


	public static <F, T> Converter<F, Optional<T>> wrapOptional(final Converter<? super F, ? extends T> function) {
		// Uses andThen rather than compose, so the wrapping goes through ComposedFunction2.
		return andThen(function, Functions.<T>optionOf());
	}

	public static <F, T> Converter<Optional<F>, Optional<T>> mapInner(final Converter<? super F, ? extends T> function) {
		return new Converter<Optional<F>, Optional<T>>() {
			@Override
			public Optional<T> convert(Optional<F> p_input) {
				return p_input.map(function);
			}
		};
	}

	public static <VF, VT> ChainedFunction<VF, VT> wrap(Converter<? super VF, ? extends VT> function) {
		return new ChainedFunction<VF, VT>(function);
	}

	public static <F, T> Converter<F, T> ifThenElse(EventFilter<? super F> condition, Converter<? super F, ? extends T> thenFunction, Converter<? super F, ? extends T> elseFunction) {
		return ConditionalFunction.of(condition, thenFunction, elseFunction);
	}


	public static <F, T> Converter<F, T> selectWhen(final EventFilter<? super F> condition, final T thenResult,
			final T elseResult) {
		return new Converter<F, T>() {
			@Override
			public T convert(F input) {
				// Returns one of two fixed values without calling any converter. The filter runs
				// on every call.
				return condition.accepts(input) ? thenResult : elseResult;
			}
		};
	}

	public static <F, T> Converter<F, T> selectIfNull(T elseResult, T thenResult) {
		// Parameters come in the order else, then: selectIfNull(a, b) gives b for a null input and
		// a for anything else.
		return selectWhen(Predicates.isNullTester(), thenResult, elseResult);
	}

	public static <R> R self(R input) {
		return input;
	}

	public static <K, V> Converter<Map<? super K, ? extends V>, V> mapLookup(K key) {
		// Fixes the key and takes the map as input. mapLookupFunction does the reverse, fixing the
		// map and taking the key.
		return MapKeyLookup.forKey(key);
	}

	public static <K, V> Converter<K, V> mapLookupFunction(Map<? super K, ? extends V> map) {
		return new MapGetter<K, V>(map);
	}

	public static <T> Converter<Object, Optional<T>> castOptional(Class<T> nestedType) {
		// Casts through castTo, which sends non-matching inputs to nullSource, then wraps the
		// result with optionOf.
		return wrapOptional(castTo(nestedType));
	}

	public static <F, T> Converter<F, T> orElse(Converter<? super F, ? extends T> function, T defaultValue) {
		return fallbackTo(function, constant(defaultValue));
	}

	public static <F, T> Converter<Optional<F>, T> ifPresentOr(final T defaultValue, final Converter<? super F, ? extends T> function) {
		// When the elementsOfAll filter accepts the Optional, it is unwrapped by unwrapOrNull and
		// passed to function. Otherwise the fixed defaultValue is returned.
		return ifThenElse(Predicates.<F>elementsOfAll(), compose(Functions.<F>unwrapOrNull(), function), constant(defaultValue));
	}

	public static <T> Converter<T, String> formatWith(final Object substitute) {
		return new Converter<T, String>() {
			@Override
			public String convert(T input) {
				// The input is ignored, and each call renders the same substitute through
				// EditableTexts.asString.
				return EditableTexts.asString(substitute);
			}
		};
	}

	public static <T> Converter<T, T> peek(final ValueAction<? super T> act) {
		// Returns the input itself after PeekFunction has run the action on it.
		return new PeekFunction<T>(act);
	}

	public static <T> Converter<T, Boolean> filterFunction(final EventFilter<? super T> filter) {
		return new Converter<T, Boolean>() {
			@Override
			public Boolean convert(T input) {
				// Boxes the filter's boolean verdict so it can be returned as a Converter result.
				return filter.accepts(input);
			}
		};
	}

	public static <F, T> Converter<F, T> flatMatch(Match<? super F, ? extends Converter<? super F, ? extends T>> match) {
		// The match picks a converter for the input, and FlatMapFunction applies it to that same
		// input. A null pick gives null.
		return FlatMapFunction.of(matchFunction(match));
	}

	public static <T> Converter<Object, Optional<T>> emptyOption() {
		// One empty Optional is created for each call of emptyOption and then returned for every
		// input.
		return constant(Optional.<T>empty());
	}

	/**
	 * Empty text for every input (a text source that contributes nothing).
	 */
	public static Converter<Object, CharSequence> emptyText() {
		return constant("");
	}

	/**
	 * The input is ignored; the factory runs on the first call and its value is reused.
	 */
	public static <T> Converter<Object, T> lazyValue(Factory<? extends T> factory) {
		// The LazyValue is created here, outside the lambda, so every call of the returned
		// converter shares one instance.
		final LazyValue<T> value = new LazyValue<T>(factory);
		return fromProvider(value::get);
	}

	public static <F, T> Converter<F, T> recordingFunction(final Converter<? super F, ? extends T> function,
			final PairConsumer<? super F, ? super T> action) {
		return new Converter<F, T>() {
			public T convert(final F input) {
				// function runs before action, and action sees both the input and the result. The
				// result is returned unchanged.
				final T result = function.convert(input);
				action.acceptPair(input, result);
				return result;
			}
		};
	}
}

/*
 * Static helpers that build ValueAction and PairConsumer objects by mapping inputs, grouping
 * several consumers, or pairing them with an EventFilter. conditionalCombine first joins its
 * consumers into one CompositeConsumer and then passes that, with the filter, to
 * conditionalBiConsumer. Each helper returns a new object that keeps references to the given
 * consumers, mappers and filters.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ParamActionList;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.action2.ActionCallbacks;

import java.util.Arrays;

public final class Consumers {

	public static <V, NV> ValueAction<V> adaptConsumer(ValueAction<? super NV> consumer,
			Converter<? super V, ? extends NV> mapper) {
		// Delegates to ActionCallbacks.mapped with the consumer and the mapper, giving an action
		// that accepts V values.
		return ActionCallbacks.mapped(consumer, mapper);
	}


	public static <F, E, B> PairConsumer<F, B> mapInput(final PairConsumer<? super E, ? super B> consumer,
			final Converter<? super F, ? extends E> mapper) {
		// Only the first argument is mapped, and the second reaches the consumer unchanged: (7, b)
		// becomes (mapper(7), b).
		return new PairConsumer<F, B>() {
			@Override
			public void acceptPair(F input, B value) {
				consumer.acceptPair(mapper.convert(input), value);
			}
		};
	}

	@SafeVarargs
	public static <T> ValueAction<T> combineConsumers(final ValueAction<? super T>... acts){
		return new ParamActionList<T>(acts);
	}

	@SafeVarargs
	public static <T, V> PairConsumer<T, V> conditionalCombine(final EventFilter<? super T> predicate, final PairConsumer<? super T, ? super V>... consumers) {
		return conditionalBiConsumer(predicate, Consumers.<T, V>combineBiConsumers(consumers));
	}

	public static <F, T> PairConsumer<F, T> conditionalBiConsumer(final EventFilter<? super F> predicate,
			final PairConsumer<? super F, ? super T> function) {
		return new ConditionalBiConsumer<F, T>(predicate, function);
	}

	@SafeVarargs
	public static <F, T> PairConsumer<F, T> combineBiConsumers(final PairConsumer<? super F, ? super T>... functions) {
		// Arrays.asList gives a fixed-size list view backed by the varargs array, so later writes
		// to that array show through the list.
		return new CompositeConsumer<F, T>(Arrays.asList(functions));
	}

}

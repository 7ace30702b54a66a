package app.events.filter;

import app.collect.Converter;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueSetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.MappingListener;
import eu.pelravex.operations.event.OperationResultEvent;
import operation.binding.ErrorListener;
import operation.binding.ResultListener;

/**
 * Factory methods for {@link EventListener}s.
 */
public final class Consumers {

	/**
	 * Get a consumer that does nothing on passed value.
	 *
	 * @return EventListener&lt;Object&gt; listener
	 */
	public static EventListener<Object> noOpConsumer() {
		// Every event is ignored, including null ones.
		return new EventListener<Object>() {
			@Override
			public void onEvent(final Object value) {
				// No-op.
			}
		};
	}

	/**
	 * Passes each event to {@link ValueSetter#setValue}.
	 *
	 * @param operation operation
	 * @return EventListener&lt;E&gt; listener
	 */
	public static <E> EventListener<E> setValueConsumer(final ValueSetter<? super E> operation) {
		return new EventListener<E>() {
			@Override
			public void onEvent(final E value) {
				// Each event, including null, is passed straight on to setValue with no filtering.
				operation.setValue(value);
			}
		};
	}

	/**
	 * Passes each event to {@link EventPropagator#propagateEvent}.
	 */
	public static <E> EventListener<E> propagateConsumer(final EventPropagator<? super E> delegate) {
		return new EventListener<E>() {
			@Override
			public void onEvent(final E event) {
				delegate.propagateEvent(event);
			}
		};
	}

	/**
	 * Returns the given listener typed for any operation parameter type.
	 *
	 * @param propagator2 listener to return
	 * @return the same listener
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <Type, Param, Result, Error> EventListener<? super OperationResultEvent<Type, Param, Result, Error>> castConsumer(
			final EventListener<? super OperationResultEvent<Type, Object, Result, Error>> propagator2) {
		// The raw cast only changes the static type. The listener receives events of any Param
		// type and must treat Param as Object.
		return (EventListener) propagator2;
	}

	/**
	 * Like {@link #setValueConsumer(ValueSetter)} but allow mapping of passed value.
	 *
	 * @param operation operation
	 * @param mapping mapping
	 * @return EventListener&lt;NP&gt; listener
	 */
	public static <NP, E> EventListener<NP> setMappedValue(final ValueSetter<? super E> operation,
			final Converter<? super NP, ? extends E> mapping) {
		// mapping runs first, and its result is what reaches setValue.
		return mapInput(setValueConsumer(operation), mapping);
	}

	/**
	 * Returns a listener that passes each event to all given listeners.
	 *
	 * @param listeners to compose
	 * @return {@link EventListener}
	 */
	@SafeVarargs
	public static <E> EventListener<E> composite(final EventListener<? super E>... listeners) {
		return new EventListener<E>() {
			@Override
			public void onEvent(final E event) {
				// The varargs array is used as given, not copied. Listeners run in array order,
				// and an exception from one stops the remaining ones.
				for (final EventListener<? super E> propagator : listeners) {
					propagator.onEvent(event);
				}
			}
		};
	}

	/**
	 * Creates a new {@link EventListener} that will pass provided value through
	 * the given projection with {@link MappingListener} and pass it to
	 * delegate listener.
	 *
	 * @param listener   - delegate listener
	 * @param projection - projection for providing value
	 * @param <Main>     type of passed value
	 * @param <Nested>   type of mapped value
	 * @return EventListener&lt;Main&gt; listener
	 */
	public static <Main, Nested> EventListener<Main> mapInput(final EventListener<? super Nested> listener,
			final Converter<? super Main, ? extends Nested> projection) {
		// projection is applied before listener sees the event.
		return new MappingListener<>(listener, projection);
	}

	/**
	 * Passes each event to {@link ValueAction#execute}.
	 * <p>
	 * Same as {@link #executeConsumer(ValueAction)}.
	 *
	 * @param operation operation
	 * @return EventListener&lt;E&gt; listener
	 */
	public static <E> EventListener<E> runExecutable(final ValueAction<? super E> operation) {
		return new EventListener<E>() {
			@Override
			public void onEvent(final E e) {
				// This behaves the same as executeConsumer.
				operation.execute(e);
			}
		};
	}

	/**
	 * Passes each event to {@link ValueAction#execute}.
	 * <p>
	 * Same as {@link #runExecutable(ValueAction)}.
	 *
	 * @param operation operation
	 * @return EventListener&lt;E&gt; listener
	 */
	public static <E> EventListener<E> executeConsumer(final ValueAction<? super E> operation) {
		return new EventListener<E>() {
			@Override
			public void onEvent(final E event) {
				// This behaves the same as runExecutable.
				operation.execute(event);
			}
		};
	}

	/**
	 * Passes the projected event to {@link ErrorListener#onError}.
	 *
	 * @param propagator propagator
	 * @param projection projection
	 * @return EventListener&lt;N&gt; listener
	 */
	public static <N, R> EventListener<N> consumeProjected(final ErrorListener<? super R> propagator,
			final Converter<? super N, ? extends R> projection) {
		return new EventListener<N>() {
			@Override
			public void onEvent(final N event) {
				// projection runs on every event; its result, even null, goes to onError.
				propagator.onError(projection.convert(event));
			}
		};
	}

	/**
	 * Passes the projected event to {@link ResultListener#onResult}.
	 *
	 * @param propagator propagator
	 * @param projection projection
	 * @return EventListener&lt;N&gt; listener
	 */
	public static <N, R> EventListener<N> resultMapped(final ResultListener<? super R> propagator,
			final Converter<? super N, ? extends R> projection) {
		return new EventListener<N>() {
			@Override
			public void onEvent(final N event) {
				// projection runs on every event; its result, even null, goes to onResult.
				propagator.onResult(projection.convert(event));
			}
		};
	}

	/**
	 * Returns {@link EventListener} that only runs {@link VoidAction}, ignoring the event.
	 *
	 * @param operation operation
	 * @return EventListener&lt;Object&gt; listener
	 */
	public static EventListener<Object> runAction(final VoidAction operation) {
		return new EventListener<Object>() {
			@Override
			public void onEvent(final Object value) {
				// The event value is ignored; each event runs the action once.
				operation.execute();
			}
		};
	}
}

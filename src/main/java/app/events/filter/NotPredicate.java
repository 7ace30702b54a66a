package app.events.filter;

import com.dorrebex.android.logic.event.EventFilter;

/**
 * Predicate implementation that accepts if decorated predicated does not.
 *
 * @param <T> predicate type
 */
public class NotPredicate<T> implements EventFilter<T> {
 	/**
 	 * The decorated filter is fixed at construction.
 	 */
 	private final EventFilter<? super T> predicate;

 	public NotPredicate(final EventFilter<? super T> predicate) {
 		this.predicate = predicate;
 	}

 	/**
 	 * Creates a predicate that accepts if provided predicate does not.
 	 *
 	 * @param predicate predicate
 	 * @param <T> predicate type
 	 * @return EventFilter&lt;T&gt; predicate
 	 */
 	public static <T> EventFilter<T> not(final EventFilter<? super T> predicate ) {
 		return new NotPredicate<T>( predicate );
 	}

 	@Override
 	public boolean accepts(final T value ) {
 		// The value, even null, is passed unchanged to the inner predicate, and its result is
 		// inverted.
 		return !predicate.accepts( value );
 	}
 }

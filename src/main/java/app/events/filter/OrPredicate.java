package app.events.filter;

import com.dorrebex.android.logic.event.CompositeEventFilter;
import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.vas.matchers.Enablable;

/**
 * Composite predicate built with {@code CompositeEventFilter(false)}.
 * 
 * @see Predicates#toOrPredicate(EventFilter)
 *
 * @param <E> event type
 */
public class OrPredicate<E> extends CompositeEventFilter<E> {
	public OrPredicate() {
		super(false);
	}

	public static <E> OrPredicate<E> ofAny(final EventFilter<? super E> predicate) {
		// Each call creates a new OrPredicate with predicate as its first member.
		return new OrPredicate<E>().addPredicate(predicate);
	}

	/**
	 * Adds a predicate.
	 * 
	 * @param predicate predicate to add
	 * @return this
	 */
	public OrPredicate<E> addPredicate(final EventFilter<? super E> predicate) {
		add(predicate);
		// Returns this for chaining; members keep the order in which they were added.
		return this;
	}

	/**
	 * Adds predicate returning enable state of given delegate.
	 * @see #addPredicate(EventFilter)
	 */
	public OrPredicate<E> addBoolean(final Enablable predicate) {
		// The Enablable is read on each test, and the element is ignored.
		return addPredicate(Predicates.evaluatesBoolean(predicate));
	}

}

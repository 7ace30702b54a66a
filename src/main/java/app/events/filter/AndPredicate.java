package app.events.filter;

import com.dorrebex.android.logic.event.CompositeEventFilter;
import com.dorrebex.android.logic.event.EventFilter;

/**
 * Composite predicate that aggregates other predicates in a delegate
 * created by {@link CompositeEventFilter#all()}.
 * <p>
 * To append new predicate use {@link #and(EventFilter)}.
 * 
 * @see Predicates#andOf(EventFilter)
 *
 * @param <E> predicate type
 */
public class AndPredicate<E> extends CompositeEventFilter<E> {
	/**
	 * Only members added through and() sit in this delegate, and accepts consults nothing else.
	 */
	private CompositeEventFilter<E> delegate = CompositeEventFilter.all();

	public AndPredicate() {
		super(true);
	}

	/**
	 * Add new predicate to the delegate.
	 * 
	 * @param predicate predicate to add
	 */
	public AndPredicate<E> and(final EventFilter<? super E> predicate) {
		delegate.add(predicate);
		return this;
	}

	@Override
	public boolean accepts(E object) {
		// Members added through the inherited add are not tested here.
		return delegate.accepts(object);
	}
}

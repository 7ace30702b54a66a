/*
 * Predicate over a collection: with negate false it accepts when every element passes matcher,
 * with negate true when any element does; null or empty always fails.
 */
package app.collections3;

import com.dorrebex.android.logic.event.EventFilter;

import java.util.Collection;

import eu.pelravex.android.utils.collection.CollectionUtils;

class CollectionMatchPredicate <T>implements EventFilter <Collection <? extends T>> {

	private final EventFilter<? super T> matcher;
	private boolean negate;

	public CollectionMatchPredicate(EventFilter <? super T> matcher, boolean negate) {
		this.matcher = matcher;
		this.negate = negate;
	}

	@Override
	public boolean accepts(Collection <? extends T> list) {
		if (CollectionUtils.isNullOrEmpty(list)) {
			return false;
		}
		for (T item : list) {
			// With negate true this reduces to matcher accepting the item, so the first accepted
			// item returns true.
			if (negate ^ !matcher.accepts(item)) {
				return negate;
			}
		}
		return !negate;
	}

}

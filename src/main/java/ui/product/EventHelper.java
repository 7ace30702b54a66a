/*
 * Builds an event filter on status holders. Each holder is mapped to its status, which passes when
 * it is non-null or matches the active filter.
 */
package ui.product;

import app.events.filter.OrPredicate;
import app.events.filter.Predicates;
import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.vas.availability.SelectableItem;
import eu.pelravex.vas.availability.StatusAccessors;
import eu.pelravex.vas.availability.StatusHolder;
import eu.pelravex.vas.matchers.EventFilters;

public final class EventHelper
{
	public static EventFilter<StatusHolder> createEvent()
	{
		return Predicates.mapThen(OrPredicate.<SelectableItem> ofAny(Predicates.<SelectableItem> nonNullTester()).addPredicate(
				EventFilters.<Object> getActiveFilter()), StatusAccessors.statusGetter());
	}
}

/*
 * Builds an event filter that passes ContextData whose settings tag list, from getEmbAppTags,
 * contains the given item, by mapping to that list and then testing membership.
 */
package app.state;

import app.collections3.CollectionPredicates;
import app.events.filter.Predicates;

import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.functional.Functions;

public final class ItemsLoadQuery {
	public static EventFilter<ContextData> loadItems(String item) {
		return Predicates.mapThen(CollectionPredicates.containsElement(item), Functions.compose(SessionToDataMapper.INSTANCE, TitlesMapper.INSTANCE));
	}
}

/*
 * Builds event filters over a PropertySource, testing a Boolean property found by key with
 * Predicates.isTrueConstant.
 */
package eu.pelravex.vas.property;

import app.events.filter.Predicates;

import com.dorrebex.android.logic.event.EventFilter;

public final class PropertyEvents {

	public static EventFilter<PropertySource> booleanChange(String key) {
		return Predicates.mapThen(Predicates.isTrueConstant(), PropertyFunctions.valueOf(key, Boolean.class));
	}


}

/*
 * Event filter that lets filter settings through only when they hold a category; INSTANCE is one
 * shared instance with no state.
 */
package eu.pelravex.vas.categories2;

import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.categories.FilterSettings;

class CategoryPresenceFilter implements EventFilter<FilterSettings> {
    public static final CategoryPresenceFilter INSTANCE = new CategoryPresenceFilter();

    @Override
    public boolean accepts(FilterSettings object) {
        return object.getCategory() != null;
    }
}

/*
 * Extends the show-category action with filter settings: a FilterParams object, a map of advanced
 * filter values and a filter id.
 */
package eu.pelravex.vas.categories;

import eu.pelravex.vas.filters.FilterParams;

import java.util.Map;

public interface ShowCategoryWithFilterParam extends ShowCategoryParam {

    FilterParams getFilterParams();

    Map<String, Object> getAdvFiltersValues();

    Long getFilterId();

}

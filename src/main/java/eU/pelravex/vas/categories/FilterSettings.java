/*
 * Read access to a filter's values, id and params, on top of its category.
 */
package eu.pelravex.vas.categories;

import filters.FilterParams;

import java.util.Map;

/**
 * Basic interface representing filter settings.
 */
public interface FilterSettings extends HasCategory {

	Map<String, Object> getFilterValues();

	Long getFilterId();

	FilterParams getFilterParams();
}

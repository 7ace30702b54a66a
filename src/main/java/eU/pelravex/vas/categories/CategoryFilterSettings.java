/*
 * Marker subtype of FilterSettings, carried by DefaultFilterCategory and PlacesCategoryFilter.
 */
package eu.pelravex.vas.categories;

public interface CategoryFilterSettings extends FilterSettings {}

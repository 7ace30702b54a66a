/*
 * Marker subtype of FilterSettings, carried by CategoryFilter and DefaultFilterCategory.
 */
package eu.pelravex.vas.categories;

public interface ShowFilterSettings extends FilterSettings {}

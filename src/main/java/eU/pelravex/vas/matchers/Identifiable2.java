/*
 * Exposes a long id, read by IdKeyExtractor and the long-id filters in EventFilters.
 */
package eu.pelravex.vas.matchers;

public interface Identifiable2 {

    long getId();
}

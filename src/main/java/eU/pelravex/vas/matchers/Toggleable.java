/*
 * Enabled check; EventFilters.enabledFilter passes items whose isEnabled is true.
 */
package eu.pelravex.vas.matchers;

public interface Toggleable {

    boolean isEnabled();
}

/*
 * Single yes/no grant check, tested by EventFilters.grantedFilter and its negation.
 */
package eu.pelravex.vas.matchers;

public interface Grantable {

    boolean isGranted();
}

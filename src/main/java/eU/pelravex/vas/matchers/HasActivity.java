/*
 * Declares a single query for whether an object is currently active.
 */
package eu.pelravex.vas.matchers;

public interface HasActivity {
    boolean isActive();
}

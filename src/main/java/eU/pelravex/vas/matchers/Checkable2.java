/*
 * Declares a single query for whether an object is currently checked.
 */
package eu.pelravex.vas.matchers;

public interface Checkable2 {
    boolean isChecked();
}

/*
 * Declares a single query for whether an object is currently selected.
 */
package eu.pelravex.vas.matchers;

public interface Selectable {
    boolean isSelected();
}

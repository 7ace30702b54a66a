/*
 * Exposes whether an item is currently checked.
 */
package eu.pelravex.vas.forms;

public interface Selectable {
	boolean isChecked();
}

/*
 * Receives a boolean toggle value.
 */
package eu.pelravex.vas.forms;

public interface ToggleHandler {
    void setValue(boolean toggled);
}

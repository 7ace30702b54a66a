/*
 * Notified with the new toggle state.
 */
package eu.pelravex.vas.forms;

public interface ToggleListener {
    void onToggled(boolean toggled);
}

/*
 * Gives access to the screen an object holds.
 */
package eu.pelravex.vas.navigation;

public interface WindowHolder {
	Screen getWindow();
}

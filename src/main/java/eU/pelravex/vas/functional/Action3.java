/*
 * Declares a callback with a single method that takes no arguments and returns nothing.
 */
package eu.pelravex.vas.functional;

public interface Action3 {

	void run();
}

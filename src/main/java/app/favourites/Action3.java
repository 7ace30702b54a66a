/*
 * Callback with no argument and no result, invoked through run.
 */
package app.favourites;

public interface Action3 {

	void run();
}

/*
 * Adds and removes callbacks that inflate the options menu.
 */
package app.menu4;

public interface MenuCallbackRegistry {
	void addMenuCallback(MenuInflater2 callback);
	void removeMenuCallback(MenuInflater2 callback);
}

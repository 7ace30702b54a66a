/*
 * Anything identified by a string key, such as screens.
 */
package eu.pelravex.vas.navigation;

public interface Keyed {
	public String getKey();
}

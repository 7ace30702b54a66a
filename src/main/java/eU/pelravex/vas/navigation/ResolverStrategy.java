/*
 * Picks the screen navigator to use for the given shop settings.
 */
package eu.pelravex.vas.navigation;

import eu.pelravex.vas.context.ShopSettings;

public interface ResolverStrategy {
	ScreenNavigator resolve(ScreenNavigator defaultResolver, ShopSettings settings);
}

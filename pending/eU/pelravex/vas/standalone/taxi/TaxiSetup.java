/*
 * Registers article navigation on the given router, with the flag set to true.
 */
package eu.pelravex.vas.standalone.taxi;

import eu.pelravex.vas.article2.ArticlesNavigation;
import eu.pelravex.vas.impl.NavigationRouter;

final class TaxiSetup {
	public static void configure(NavigationRouter router) {
		ArticlesNavigation.showArticles(router, true);
	}
}

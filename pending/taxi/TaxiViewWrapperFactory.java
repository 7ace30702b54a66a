/*
 * Resolves navigation for taxi screens by wrapping the given navigator in a new TaxiMenu and
 * ignoring shop settings. The shared INSTANCE has no state.
 */
package taxi;

import eu.pelravex.vas.context.ShopSettings;
import eu.pelravex.vas.navigation.ResolverStrategy;
import eu.pelravex.vas.navigation.ScreenNavigator;
import eu.pelravex.vas.standalone.taxi.TaxiMenu;

public class TaxiViewWrapperFactory implements ResolverStrategy {

	public static final TaxiViewWrapperFactory INSTANCE = new TaxiViewWrapperFactory();

	@Override
	public ScreenNavigator resolve(ScreenNavigator screenNavigator, ShopSettings shopSettings) {
		return new TaxiMenu(screenNavigator);
	}
}

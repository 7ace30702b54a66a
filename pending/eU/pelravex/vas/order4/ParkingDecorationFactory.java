/*
 * Resolver strategy that wraps the incoming navigator in a new ParkingModule and ignores the shop
 * settings. One shared INSTANCE is exposed, so callers never need to construct it.
 */
package eu.pelravex.vas.order4;

import eu.pelravex.vas.context.ShopSettings;
import eu.pelravex.vas.navigation.ResolverStrategy;
import eu.pelravex.vas.navigation.ScreenNavigator;
import eu.pelravex.vas.standalone.parking.ParkingModule;

public class ParkingDecorationFactory implements ResolverStrategy {

    public static final ParkingDecorationFactory INSTANCE = new ParkingDecorationFactory();

    @Override
    public ScreenNavigator resolve(ScreenNavigator navigator, ShopSettings settings) {
        return new ParkingModule(navigator);
    }
}

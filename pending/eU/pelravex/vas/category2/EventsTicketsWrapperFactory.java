/*
 * Resolver strategy that wraps the given navigator in an EventTicketsNavigator and ignores the
 * shop settings; INSTANCE is shared, but the public default constructor still allows other
 * instances.
 */
package eu.pelravex.vas.category2;

import eu.pelravex.vas.context.ShopSettings;
import eu.pelravex.vas.navigation.ResolverStrategy;
import eu.pelravex.vas.navigation.ScreenNavigator;
import eu.pelravex.vas.standalone.events_tickets.EventTicketsNavigator;

public class EventsTicketsWrapperFactory implements ResolverStrategy {

    public static final EventsTicketsWrapperFactory INSTANCE = new EventsTicketsWrapperFactory();

    @Override
    public ScreenNavigator resolve(ScreenNavigator navigator, ShopSettings settings) {
        return new EventTicketsNavigator(navigator);
    }
}

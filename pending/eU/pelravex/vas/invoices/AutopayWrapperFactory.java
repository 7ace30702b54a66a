/*
 * Singleton resolver strategy that wraps the given navigator in an AutopayNavigation and ignores
 * the shop settings; the private constructor leaves INSTANCE as the only instance.
 */
package eu.pelravex.vas.invoices;

import eu.pelravex.vas.context.ShopSettings;
import eu.pelravex.vas.navigation.ResolverStrategy;
import eu.pelravex.vas.navigation.ScreenNavigator;
import eu.pelravex.vas.standalone.autopay.AutopayNavigation;

public final class AutopayWrapperFactory implements ResolverStrategy {

	public static final AutopayWrapperFactory INSTANCE = new AutopayWrapperFactory();

	private AutopayWrapperFactory() {
	}

	@Override
	public ScreenNavigator resolve(ScreenNavigator navigator, ShopSettings settings) {
		return new AutopayNavigation(navigator);
	}
}

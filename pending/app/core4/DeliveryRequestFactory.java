package app.core4;

import pl.tallatia.module.delivery.api.DeliveryApi;
import pl.tallatia.module.security.api.SecurityApiFacade;

public final class DeliveryRequestFactory {

	/**
	 * Wraps all four arguments, in this order, in one ModuleRegistrar and returns whatever
	 * PrefsBuilder.build makes of it.
	 */
	public static final SessionState createDeliveryRequest(DeliveryApi deliveryApi, SecurityApiFacade securityApi, boolean useAlternate, boolean enabled) {
		return PrefsBuilder.build(new ModuleRegistrar(deliveryApi, securityApi, useAlternate, enabled));
	}
}

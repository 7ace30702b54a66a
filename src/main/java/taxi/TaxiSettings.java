/*
 * Reads the driver response time limit from shop settings, falling back to 30 when the key has no
 * value.
 */
package taxi;

import eu.pelravex.vas.context.ShopSettings;

public final class TaxiSettings {
	private static final String KEY_TAXI_DRIVER_RESPONSE_MAX_TIME = "taxi_driver_response_max_time";

	public static int getDriverResponseMaxTime(ShopSettings shopConfig) {
		return shopConfig.getIntOrDefault(KEY_TAXI_DRIVER_RESPONSE_MAX_TIME, 30);
	}
}

package unnamed;

import com.dorrebex.modules.common.model.appsettings.ApplicationSettings;

import java.util.Date;

/**
 * The transfer limits a form checks, read from the channel's application settings: the largest
 * amount, today's date (the server's) and how many days ahead a transfer may be set.
 */
public class AmountLimits {

	/**
	 * The largest amount of a transfer; without a limit in the settings, any amount.
	 */
	public static double getMaxAmount(ApplicationSettings settings) {
		if (settings == null || settings.getMaxTransferAmount() == null) {
			return Double.MAX_VALUE;
		}
		return settings.getMaxTransferAmount().doubleValue();
	}

	/**
	 * Today as the server sees it; the device's time when the settings carry none.
	 */
	public static Date getCurrentDate(ApplicationSettings settings) {
		if (settings == null || settings.getServerTime() == null) {
			return new Date();
		}
		return settings.getServerTime();
	}

	/**
	 * How many days after today a transfer may be executed at the latest (0 without a value).
	 */
	public static int getMaxTransferDelay(ApplicationSettings settings) {
		if (settings == null || settings.getMaxTransferDelay() == null) {
			return 0;
		}
		return settings.getMaxTransferDelay();
	}
}

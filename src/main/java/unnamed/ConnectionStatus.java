package unnamed;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import eu.pelravex.utils.ContextHelper;

/**
 * Facts about the device and its connection.
 */
public final class ConnectionStatus {

	private ConnectionStatus() {
	}

	/**
	 * The model, prefixed by the manufacturer unless the model name already starts with it.
	 */
	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model == null) {
			return manufacturer;
		}
		if (manufacturer == null || model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
			return model;
		}
		return manufacturer + " " + model;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * The device id telephony reports (the IMEI on phones); null without telephony or when the id
	 * may not be read.
	 */
	public static String getImei() {
		try {
			TelephonyManager telephonyManager = (TelephonyManager) ContextHelper.getInstance()
					.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
			return telephonyManager != null ? telephonyManager.getDeviceId() : null;
		} catch (SecurityException e) {
			return null;
		}
	}

	/**
	 * The id telephony reports for this phone. Throws when it cannot be read: SecurityException
	 * without the phone state permission, IllegalStateException without telephony or an id.
	 */
	public static String getPhoneId() {
		TelephonyManager telephonyManager = (TelephonyManager) ContextHelper.getInstance()
				.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		String phoneId = telephonyManager != null ? telephonyManager.getDeviceId() : null;
		if (phoneId == null) {
			throw new IllegalStateException("No phone id");
		}
		return phoneId;
	}
}

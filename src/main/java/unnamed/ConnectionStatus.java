package unnamed;

import android.os.Build;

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
}

package unnamed;

import android.util.Log;

/**
 * Reports which device the application runs on, once the startup check has found that the device
 * has an IMEI. The identifier itself is not written out, only whether one could be read.
 */
public class DeviceIdentityReporter {

	private static final String TAG = "DeviceIdentity";

	public void report() {
		String imei = ConnectionStatus.getImei();
		String identity = ConnectionStatus.getDeviceName() + " / Android " + ConnectionStatus.getOsVersion()
				+ (imei != null ? " / device id available" : " / no device id");
		Log.i(TAG, identity);
	}
}

/*
 * Supplies a UniqueDeviceId that reads the IMEI on each call instead of once at get.
 */
package pl.britero.britero24.system;

import com.google.inject.Provider;

import unnamed.UniqueDeviceId;

public class UniqueDeviceIdProvider implements Provider<UniqueDeviceId> {

	@Override
	public UniqueDeviceId get() {
		return () -> {
			String ime = ImeiUtils.retrieveImei();
			return ime;
		};
	}


}

/*
 * Builds the PlatformInfo sent with requests, from the injected app info, extra platform data and
 * device id, plus push registration ids read from the stored NotificationPreferences. When those
 * preferences exist, the current and previous registration ids are worked out from the actual and
 * last ids, and the result is wrapped in a subclass that reloads push and device fields just
 * before persisting. If the preferences are absent, or reading them throws, a variant without
 * registration data is returned instead.
 */
package pl.britero.britero24.system;

import android.text.TextUtils;

import com.google.inject.Inject;
import com.google.inject.Provider;

import eu.pelravex.android.finance.communication.query.serializer.request.PlatformInfo;

import pl.britero.britero24.system.AdditionalPlatformInfoData;
import unnamed.AppInfo;
import unnamed.ConnectionStatus;
import unnamed.NotificationPreferences;
import unnamed.Preferences;
import unnamed.RegistrationInfo;
import unnamed.UniqueDeviceId;

public class PlatformInfoProvider implements Provider<PlatformInfo> {

	@Inject
	private AdditionalPlatformInfoData additionalPlatformInfoData;
	@Inject
	private AppInfo applicationInfo;
	@Inject
	private Preferences preferences;
	@Inject
	private UniqueDeviceId uniqueDeviceId;

	@Override
	public PlatformInfo get() {
		// Stays empty unless the stored last id differs from the actual one.
		String oldRegistrationId = "";
		NotificationPreferences prefs = preferences
				.get(NotificationPreferences.class);
		if (prefs != null) {
			try {

				String registrationTokenOnServer = prefs.getUserId();
				String lastRegistrationId;
				// Example: last "" and actual "A" gives current "A" and old ""; last "B" and
				// actual "A" gives current "B" and old "A". Any exception while reading ids,
				// including from compareTo, drops into the catch below.
				if (TextUtils.isEmpty(prefs.getLastRegistrationId())
						|| prefs.getLastRegistrationId().compareTo(
								prefs.getActualRegistrationId()) == 0) {
					lastRegistrationId = prefs.getActualRegistrationId();
				} else {
					oldRegistrationId = prefs.getActualRegistrationId();
					lastRegistrationId = prefs.getLastRegistrationId();
				}
				RegistrationInfo registrationInfo = new RegistrationInfo(
						lastRegistrationId, oldRegistrationId,
						registrationTokenOnServer);

				return new PlatformInfo(applicationInfo,
						additionalPlatformInfoData, uniqueDeviceId,
						registrationInfo) {
					@Override
					public void persist() {
						// Values are read again at persist time, so updates made to prefs after
						// get() are stored.
						pushRegistrationId = prefs.getUserId();
						actualPushDeviceId = prefs.getActualRegistrationId();
						deviceId = ImeiUtils.retrieveImei();
						super.persist();
					}
				};
			} catch (Exception e) {
				String message = e.getMessage();
				// Only this message clears both stored ids; the next call then takes the first
				// branch with empty ids.
				if (message != null && message.contains("BadPaddingException")) {
					prefs.setActualRegistrationId("");
					prefs.setLastRegistrationId("");
				}
			}
		}

		// Fallback without push registration data
		return new PlatformInfo(applicationInfo,
				additionalPlatformInfoData, uniqueDeviceId) {
			@Override
			public String getUniquePhoneID() {
				// Returned when ConnectionStatus.getPhoneId throws.
				String phoneId = "sztucznyPhoneId";
				try {
					phoneId = ConnectionStatus.getPhoneId();
				} catch (Exception e) {
				}
				return phoneId;
			}
		};
	}

}

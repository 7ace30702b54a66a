/*
 * Describes the client device and application for the request's "pi" element. It collects its
 * values once at construction from AppInfo, UniqueDeviceId, AdditionalPlatformInfo, Build and
 * ConnectionStatus, and the second constructor adds push registration ids on top. Before each
 * write, Simple XML calls persist, which refreshes the app id and the extra dictionary from the
 * stored sources.
 */
package eu.pelravex.android.finance.communication.query.serializer.request;

import android.os.Build;

import com.dorrebex.datatypes.Dictionary;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persist;

import unnamed.AdditionalPlatformInfo;
import unnamed.AppInfo;
import unnamed.ConnectionStatus;
import unnamed.RegistrationInfo;
import unnamed.UniqueDeviceId;

/**
 * Klasa reprezentująca parametry aplikacji klienckiej
 * 
 * Class which represents parameters of android device
 */
@Root(name = "pi")
public class PlatformInfo {

	@Element(name = "k", required = false)
	protected Dictionary otherData;

	@Element(name = "n")
	protected String applicationName;

	@Element(name = "v")
	protected String applicationVersion;

	@Element(name = "f")
	protected String manufacturer;

	@Element(name = "i", required = false)
	public String deviceId;

	@Element(name = "p")
	protected String platformCode;

	@Element(name = "m")
	protected String phoneModel;

	@Element(name = "d")
	protected String deviceName;

	@Element(name = "a", required = false)
	protected String appId;

	@Element(name = "c", required = false)
	public String actualPushDeviceId;

	@Element(name = "q", required = false)
	protected String newPushDeviceId;

	@Element(name = "u", required = false)
	public String pushRegistrationId;

	private UniqueDeviceId uniqueDeviceId;

	private AppInfo applicationInfo;

	private AdditionalPlatformInfo additionalInfo;

	public PlatformInfo(AppInfo applicationInfo, AdditionalPlatformInfo additionalData,
			UniqueDeviceId uniqueDeviceId) {
		// The three sources must be stored before the getter calls below, because those helpers
		// read the fields rather than the parameters.
		this.uniqueDeviceId = uniqueDeviceId;
		this.applicationInfo = applicationInfo;
		this.additionalInfo = additionalData;
		prepareOtherData(additionalData);
		applicationName = getApplicationName();
		applicationVersion = getAppVersion();
		manufacturer = Build.MANUFACTURER;
		deviceId = getUniquePhoneID();
		platformCode = getPlatformCode();
		// Model and device name both come from ConnectionStatus.getDeviceName, so they always
		// carry the same text.
		phoneModel = getDeviceName();
		deviceName = getDeviceName();
		deviceId = getUniquePhoneID();
		appId = getAppID();
	}

	public PlatformInfo(AppInfo applicationInfo, AdditionalPlatformInfo additionalData,
			UniqueDeviceId uniqueDeviceId, RegistrationInfo registrationInfo) {
		this(applicationInfo, additionalData, uniqueDeviceId);
		// registrationInfo must be non-null. The three push ids are optional elements and are
		// omitted when null.
		actualPushDeviceId = registrationInfo.getActualPushDeviceId();
		newPushDeviceId = registrationInfo.getNewPushDeviceId();
		pushRegistrationId = registrationInfo.getPushRegistrationId();
	}

	private void prepareOtherData(AdditionalPlatformInfo additionalData) {
		// With no additional info the dictionary is left as it was, so a null source never clears
		// earlier data.
		if (additionalData != null) {
			otherData = additionalData.get();
		}
	}

	@Persist
	public void persist() {
		appId = getAppID();
		prepareOtherData(additionalInfo);
	}

	private String getAppID() {
		return applicationInfo.getAppId();
	}

	/**
	 * Metoda pobierająca unikalny identyfikator telefonu.
	 * 
	 * Method for gathering phone identifier.
	 * 
	 * @return identifier
	 */
	public String getUniquePhoneID() {
		return uniqueDeviceId.getId();
	}

	private String getDeviceName() {
		return ConnectionStatus.getDeviceName();
	}

	@SuppressWarnings("ConstantConditions")
	private String getApplicationName() {
		return applicationInfo.getApplicationName();
	}

	@SuppressWarnings("ConstantConditions")
	private String getPlatformCode() {
		return applicationInfo.getPlatformCode();
	}

	@SuppressWarnings("ConstantConditions")
	private String getAppVersion() {
		return applicationInfo.getAppVersion();
	}
}

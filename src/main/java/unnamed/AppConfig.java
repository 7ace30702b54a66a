package unnamed;

import eu.pelravex.android.finance.modules.profile.Profile;

import com.google.inject.Singleton;

import eu.pelravex.android.finance.communication.CommunicationType;
import eu.pelravex.mobilebanking.system.configuration.RefreshConfig;
import eu.pelravex.mobilebanking.system.configuration.eMobileBankingExtendedListConfig;

import java.util.HashMap;

/**
 * The application's configuration: its pieces by name. The list screens' pieces (refresh, options
 * menu, list header) stand with their defaults until the application puts its own under the same
 * name.
 */
@Singleton
public class AppConfig {

	private final HashMap<String, ConfigItem> configs = new HashMap<String, ConfigItem>();
	private boolean demoMode;
	private boolean consent;
	private CommunicationType communicationType = CommunicationType.SERVER;
	private Profile currentProfile;

	public AppConfig() {
		putConfig(new RefreshConfig());
		putConfig(new OptionsMenuConfig());
		putConfig(new eMobileBankingExtendedListConfig());
	}

	/**
	 * Puts the piece under its name, in place of any piece of that name.
	 */
	public void putConfig(ConfigItem config) {
		configs.put(config.getName(), config);
	}

	/**
	 * The piece of that name, or null.
	 */
	public ConfigItem getConfig(String name) {
		return configs.get(name);
	}

	/**
	 * Whether the application runs its demo (the information tiles switch it on and off).
	 */
	public boolean isDemo() {
		return demoMode;
	}

	public void setDemoMode(boolean demoMode) {
		this.demoMode = demoMode;
	}

	/**
	 * Whether the user has accepted the privacy policy; the about window clears it before it asks
	 * for the policy.
	 */
	public void setConsent(boolean consent) {
		this.consent = consent;
	}

	/**
	 * The channel the application's requests go over (the server unless the demo or offline data
	 * is chosen).
	 */
	public CommunicationType getCommunicationType() {
		return communicationType;
	}

	public void setCommunicationType(CommunicationType communicationType) {
		this.communicationType = communicationType;
	}

	/**
	 * The profile the user works in, as chosen in the profile list.
	 */
	public void setCurrentProfile(Profile currentProfile) {
		this.currentProfile = currentProfile;
	}
}

package eu.pelravex.mobilebanking.system.configuration;

import unnamed.ConfigBase;

public class SettingsConfig extends ConfigBase {

	/**
	 * The name of this application configuration.
	 */
	public static String configName = "eu.pelravex.mobilebanking.system.configuration.eSettingsActivityConfig";

	public enum ListItems {
        TUTORIAL,
		ACCOUNT_VISIBLE,
		CHANGE_ACCOUNTS_OBSERVED,
		CHANGE_LANGUAGE,
		CHANGE_PASSWORD,
		CHANGE_PIN,
		DEACTIVATION,
		DEACTIVATION_WITH_POST,
        /** Displays the currently active default profile. */
        DEFAULT_PROFILE,
        /** Login to the default profile. */
        LOGIN_TO_DEFAULT_PROFILE,
		DEFAULT_ACCOUNT,
		INDICATOR_BALLANCE,
		/** Menu view setting. */
		MENU_VIEW,
        /** Menu view setting after logon. */
        MENU_VIEW_AFTER_LOGON,
		NOTIFICATIONS,
		REGISTRATION,
		STATISTIC,
		SHOW_PROFILE,
        ABOUT_APPLICATION,
		CONTACT_DATA,
		ACTIVATE_TOKEN,
		DEACTIVATE_TOKEN,
		LIMITS,
        USER_LIMIT,
    	TELL_FRIEND,
        WHATS_NEW,
        AUTHENTICATION_METHOD,
        AUTOLOGIN_PROFILE,
        LOGIN_PASSWORD_FORM,
        REMOVE_REMEMBERED_LOGIN,
        /** List of channels. */
        CHANNELS_LIST;
	}

	/**
	 * Creates the settings configuration.
	 */
	public SettingsConfig() {
		// configName is static and not final, so any change made before construction alters the
		// name used here.
		super(configName);
	}

	public ConfigBase putDefaultListItems() {
		// The default list holds exactly three items, added in this order: CHANGE_PIN, MENU_VIEW,
		// DEACTIVATION.
		putList(ListItems.class).add(ListItems.CHANGE_PIN).add(ListItems.MENU_VIEW).add(ListItems.DEACTIVATION);
		return this;
	}

	/**
	 * These three flags are fixed here: account selection stays enabled, the menu is on and the
	 * header is shown.
	 */
	public boolean isAccountSelectionDisabled() {
		return false;
	}

	public boolean isMenuEnabled() {
		return true;
	}

	public boolean isHeaderHidden() {
		return false;
	}

}

/*
 * Reads and writes the installation code in a PreferenceStore under one key; reading goes through
 * getSecure and writing through putRaw.
 */
package eu.pelravex.vas.auth;

import prefs.PreferenceStore;

public class InstallationSettings {
    private final PreferenceStore store;

    public InstallationSettings(PreferenceStore store) {
        this.store = store;
    }

    public String getInstallationCode() {
        return getSetting("InstallationCode");
    }

    public String getSetting(String name) {
        return store.getSecure(name);
    }

    public void setInstallationCode(String code) {
        store.putRaw("InstallationCode", code);
    }
}

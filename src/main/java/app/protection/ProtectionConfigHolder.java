/*
 * Holds a SharedPreferenceStore reference for other code to read, with no behavior of its own.
 */
package app.protection;

public final class ProtectionConfigHolder {
    public final SharedPreferenceStore preferenceStore;

    public ProtectionConfigHolder(SharedPreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }
}

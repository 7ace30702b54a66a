/*
 * Holds a single SharedPreferenceStore reference as a final field.
 */
package app.protection;

public final class PrefsHolder {
    public final SharedPreferenceStore prefs;

    public PrefsHolder(SharedPreferenceStore prefs) {
        this.prefs = prefs;
    }
}

/*
 * Reads and writes the user id in a SharedPreferenceStore under the single key pref-av-user-id.
 */
package app.protection;

public final class UserIdStorage{
    public final SharedPreferenceStore prefs;

    public UserIdStorage(final SharedPreferenceStore prefs) {
        this.prefs = prefs;
    }

    public final String getUserId() {
        final SharedPreferenceStore sharedPreferenceStore = this.prefs;
        sharedPreferenceStore.getClass();
        // Returns null when no user id has been stored yet.
        return sharedPreferenceStore.getPrefs().getString("pref-av-user-id", (String)null);
    }

    public final void setUserId(final String s) {
        this.prefs.putString("pref-av-user-id", s);
    }
}

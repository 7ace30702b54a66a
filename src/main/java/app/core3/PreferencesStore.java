package app.core3;

import android.content.Context;
import android.content.SharedPreferences;

final class PreferencesStore implements KeyValueStore {

    private SharedPreferences preferences;

    public PreferencesStore(Context context, String prefsName) {
        // Mode 0 keeps the file private to this app.
        this.preferences = context.getSharedPreferences(prefsName, 0);
    }

    public final void clear() {
        this.preferences.edit().clear().commit();
    }

    public final boolean putString(String key, String value) {
        // commit writes synchronously and returns whether the write succeeded.
        return this.preferences.edit().putString(key, value).commit();
    }

    public final String getString(String key) {
        // A missing key returns an empty string, so a missing entry and a stored empty value look
        // the same.
        return this.preferences.getString(key, "");
    }

    public final boolean remove(String key) {
        SharedPreferences.Editor editor = this.preferences.edit();
        return editor.remove(key).commit();
    }
}

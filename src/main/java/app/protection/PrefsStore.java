/*
 * Base class for preference stores: subclasses supply the SharedPreferences. Each write helper
 * opens an editor, changes one key and commits with apply, so the write happens asynchronously and
 * the call returns at once.
 */
package app.protection;

import android.content.SharedPreferences;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class PrefsStore {
    public abstract SharedPreferences getPrefs();

    public final Set getStringSet2(String key, Set defValues) {
        Set set = getPrefs().getStringSet(key, defValues);
        // A null result, possible when defValues is null and the key is absent, is turned into an
        // empty set, so callers never receive null.
        return set == null ? SetsKt.emptySet() : set;
    }

    public final void remove2(String key) {
        getPrefs().edit().remove(key).apply();
    }

    public final void putInt2(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public final void putLong2(String key, long value) {
        getPrefs().edit().putLong(key, value).apply();
    }

    public final void putString2(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    public final void putBoolean2(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public final void putStringSet2(String key, Set value) {
        getPrefs().edit().putStringSet(key, value).apply();
    }
}

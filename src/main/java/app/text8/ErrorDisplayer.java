/*
 * Wraps a BasicPreferenceStore so that reads, writes and removals of string values are serialized
 * on one private lock, with empty stored values treated as absent.
 */
package app.text8;

import kotlin.Unit;
import storage3.BasicPreferenceStore;

public final class ErrorDisplayer{
    private final BasicPreferenceStore preferences;
    /**
     * A private lock object, so outside code synchronizing on this instance cannot block these
     * methods.
     */
    private final Object lock;

    public final String getString(String key, String defaultValue) {
        String valueOrDefault;
        synchronized (this.lock) {
            valueOrDefault = preferences.getString(key, "");
            // A missing key and a key stored as an empty string both return defaultValue, because
            // the store is asked for "" as its own default.
            if (valueOrDefault.length() == 0) {
                valueOrDefault = defaultValue;
            }
        }
        return valueOrDefault;
    }

    public final void remove(String key) {
        synchronized (this.lock) {
            this.preferences.remove(key);
        }
    }

    public ErrorDisplayer(BasicPreferenceStore basicPreferenceStore) {
        this.preferences = basicPreferenceStore;
        this.lock = new Object();
    }

    public final void putString(String key, String value) {
        synchronized (this.lock) {
            // A null value is ignored and does not remove an existing entry. Use remove to clear a
            // key.
            if (value != null) {
                this.preferences.putString(key, value);
                Unit unit = Unit.INSTANCE;
            }
        }
    }
}

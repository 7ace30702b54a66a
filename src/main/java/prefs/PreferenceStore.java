/*
 * Every typed value is stored as a string. Typed getters read through readValue and parse the
 * text, falling back to the caller's default or null when the key is absent or the text does not
 * parse. Typed setters convert with toString and funnel through putString into SecureStorage.save.
 * putRaw and getSecure instead use the storage's separate saveValue and getValue calls. Booleans
 * are stored as "true" or "false" and read back case-insensitively.
 */
package prefs;

import storage.SecureStorage;

import app.collect.KeyValueStore;

import eu.pelravex.vas.matchers.Clearable;

/*
 * Typed key-value access on top of a SecureStorage.
 */
public class PreferenceStore implements KeyValueStore<String, String>, Clearable {
    private SecureStorage store;

    public PreferenceStore(SecureStorage store) {
        this.store = store;
    }

    private SecureStorage getStore() {
        return store;
    }

    private void writeString(String key, String value) {
        getStore().save(key, value);
    }

    private boolean getBooleanOrDefault(String key, boolean defaultValue) {
        String value = readValue(key);
        if (value == null) {
            return defaultValue;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        // Any other text yields the default. For example, "yes" reads as true only when
        // defaultValue is true.
        return "true".equalsIgnoreCase(value) || defaultValue;
    }

    private void writeEntry(String key, String value) {
        // putRaw uses SecureStorage.saveValue, while putString uses save, so the two write paths are
        // not interchangeable.
        getStore().saveValue(key, value);
    }

    private void writeBoolean(String key, boolean value) {
        putString(key, Boolean.toString(value));
    }

    public int getInt(final String key, final int defaultValue) {
        final String raw_value = readValue(key);
        if (raw_value == null) {
            return defaultValue;
        }
        try {
            // Text such as " 5" or "2147483648" fails Integer.parseInt, and the catch then returns
            // defaultValue.
            return Integer.parseInt(raw_value);
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    public long getLong(final String key, final long defaultValue) {
        final String raw_value = readValue(key);
        if (raw_value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(raw_value);
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    @Override
    public void clear() {
        getStore().clear();
    }

    public Double getDouble(final String key, final Double defaultValue) {
        final String value = readValue(key);
        if (value != null) {
            try {
                // Double.parseDouble accepts forms such as "1e3" and "NaN" and tolerates
                // surrounding whitespace, unlike the integer parsers.
                return Double.parseDouble(value);
            } catch (Exception ignored) {
                // ignore and return default value
            }
        }
        return defaultValue;
    }

    public Integer getInteger(final String key, final Integer defaultValue) {
        final String value = readValue(key);
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (Exception ignored) {
                // ignore and return default value
            }
        }

        return defaultValue;
    }

    public void removeByPrefix(String preferenceKeyPrefix) {
        // An empty prefix matches every key, because startsWith("") is always true, so every
        // stored entry is removed.
        for (String key : getStore().getStorageKeys()) {
            if (key.startsWith(preferenceKeyPrefix)) {
                getStore().remove(key);
            }
        }
    }

    @Override
    public void put(final String key, final String value) {
        putString(key, value);
    }

    public boolean getBoolean(final String key, final boolean defaultValue) {
        return getBooleanOrDefault(key, defaultValue);
    }

    @Override
    public String get(final String key) {
        return readValue(key);
    }

    public void putInt(final String key, final int value) {
        putString(key, Integer.toString(value));
    }

    public void putLong(final String key, final long value) {
        putString(key, Long.toString(value));
    }

    public void putDouble(final String key, final Double value) {
        // A null Double is handed to storage as null rather than as the text "null".
        putString(key, value == null ? null : Double.toString(value));
    }

    public Double getDoubleOrNull(final String key) {
        return getDouble(key, null);
    }

    public void putBoolean(final String key, final boolean value) {
        writeBoolean(key, value);
    }

    public Integer getIntegerOrNull(final String key) {
        return getInteger(key, null);
    }

    public void putRaw(final String key, final String rawValue) {
        writeEntry(key, rawValue);
    }

    /**
     * Unlike getLong, there is no default: an absent or unparseable value both give null.
     */
    public Long getLongOrNull(String key) {
        String value = readValue(key);
        if (value == null) {
            return null;
        }
        try {
            return Long.parseLong(value);
        } catch (Exception ignored) {
            return null;
        }
    }

    public void putString(final String key, final String value) {
        writeString(key, value);
    }

    /**
     * Reads through SecureStorage.getValue, not through readValue.
     */
    public String getSecure(String key){
        return store.getValue(key);
    };

    /**
     * This is the single read path for get() and all typed getters, so they all see what
     * SecureStorage.get returns, not getValue.
     */
    public String readValue(String key) {
        return getStore().get(key);
    }

    /**
     * The remove runs even when nothing was stored, and the value read beforehand is what gets
     * returned.
     */
    public String getAndRemove(String key) {
        String result = readValue(key);
        getStore().remove(key);
        return result;
    }
}

package app.core3;

import java.lang.reflect.Type;
import java.util.List;
import app.common.kotlin.ApiMarker;
import app.security2.SecureCharsKt;
import app.ui.annotation.Serializer;
import storage3.PreferenceStore;

/**
 * Every read or write of a value loads the secret and wipes it after the store call. Deletes and
 * clear do not touch the secret.
 */
public final class PrefsImpl implements PreferenceStore {
    private final EncryptedStore store;
    private final SecretStore cipher;
    /**
     * Used for lists *
     */
    private final String  separator;
    private final Object  lock = new Object();
    private final Serializer converter;

    public PrefsImpl(EncryptedStore store, SecretStore cipher, Serializer converter) {
        this.store = store;
        this.cipher = cipher;
        this.converter = converter;
        // Lists are written and read back using this separator. Changing it breaks lists already
        // stored, and an element containing it comes back split.
        this.separator = StringCodec.xorDecode(StringCodec.decodeEscapes(new LabelText().toString()));
    }


    @Override
    @ApiMarker
    public final String getString(String key, String defaultValue) {
        char[] password = loadChars();
        String value = store.read(password, key, defaultValue);

        SecureCharsKt.cleanPassword(password);

        return value;
    }

    @Override
    @ApiMarker
    public final void putString(String key, String value) {
        if (value == null) {
            // A null value deletes the key without loading the secret.
            store.delete(key);
        } else {
            char[] password = loadChars();

            store.write(password, key, value);

            SecureCharsKt.cleanPassword(password);
        }
    }


    @Override
    public final boolean remove(String key) {
        return store.delete(key);
    }

    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        char[] charArray = loadChars();

        boolean value = store.readBoolean(charArray, key, defaultValue);

        SecureCharsKt.cleanPassword(charArray);

        return value;
    }

    @Override
    public final Object getObject(String key, Type type, Object defaultValue) {
        char[] password = loadChars();

        // Absent keys read as "". A stored empty string also yields defaultValue.
        String value = store.read(password, key, "");

        SecureCharsKt.cleanPassword(password);

        if (value.length() == 0) {
            return defaultValue;
        }
        return converter.deserialize(value, type);
    }

    @Override
    public final List<String> getStringList(String key, List<String> defaultValues) {
        char[] password = loadChars();

        CharSequence value = store.read(password, key, "");

        SecureCharsKt.cleanPassword(password);

        // An empty list is stored as an empty string, so it reads back as defaultValues, not as an
        // empty list.
        if (value.length() == 0) {
            return defaultValues;
        }
        return kotlin.text.StringsKt.split(value, new String[]{separator}, false, 0);
    }

    @Override
    public final void putValue(String key, Object value) {
        if (value == null) {
            store.delete(key);
        } else {
            putString(key, converter.serialize(value));
        }
    }

    @Override
    public final void putStringList(String key, List<String> values) {
        if (values == null) {
            store.delete(key);
        } else {
            putString(key, kotlin.collections.CollectionsKt.joinToString(values, separator, "", "", -1, "...", null));
        }
    }

    @Override
    public final void clear() {
        store.clearAll();
    }

    /**
     * Returns the stored secret, or generates one when none is stored.
     */
    private final char[] loadChars() {
        // The lock keeps two threads from both generating a secret when none is stored yet.
        // Callers wipe the returned array after use.
        synchronized (lock) {
            char[] active = cipher.loadSecret();
            if (active != null) {
                return active;
            }

            return cipher.generateSecret();
        }
    }
}

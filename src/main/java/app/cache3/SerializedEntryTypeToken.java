package app.cache3;

import com.google.gson.reflect.TypeToken;

/**
 * Gson reads KeyValueEntry as the generic type from this subclass; the constructor is
 * package-private.
 */
public final class SerializedEntryTypeToken extends TypeToken<KeyValueEntry> {
    SerializedEntryTypeToken() {
    }
}

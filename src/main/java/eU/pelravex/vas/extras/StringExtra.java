/*
 * Writes a String under a key to an Intent or a Bundle. Its readers give null for a null source or
 * a missing key.
 */
package eu.pelravex.vas.extras;

import android.content.Intent;
import android.os.Bundle;

public class StringExtra extends ExtraValue<String> {
    public StringExtra(String key, String value) {
        super(key, value);
    }

    public static String getStringExtra(Intent intent, String key) {
        return intent == null ? null : intent.getStringExtra(key);
    }

    public static String getString(Bundle bundle, String key) {
        return bundle == null ? null : bundle.getString(key);
    }

    protected static void putString(Bundle bundle, String key, String value) {
        bundle.putString(key, value);
    }

    @Override
    protected void putIntentValue(Intent intent, String key, String value) {
        intent.putExtra(key, value);
    }

    @Override
    protected void putBundleValue(Bundle bundle, String key, String value) {
        putString(bundle, key, value);
    }
}

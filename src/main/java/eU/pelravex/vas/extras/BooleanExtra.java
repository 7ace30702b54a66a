/*
 * Stores a boolean extra under a fixed key in an Intent or Bundle, and its static helpers read one
 * back with a caller's default. Each write passes the boxed value through ObjectUtils.isTrue to
 * get the primitive to store.
 */
package eu.pelravex.vas.extras;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.vas.util.ObjectUtils;

public class BooleanExtra extends ExtraValue<Boolean> {
    public BooleanExtra(String key, boolean value) {
        super(key, value);
    }

    public static boolean getBooleanExtra(Intent intent, String key, boolean defaultValue) {
        // A null intent gives defaultValue, as does a missing key through Intent.getBooleanExtra.
        return intent != null ? intent.getBooleanExtra(key, defaultValue) : defaultValue;
    }

    public static boolean getBoolean(Bundle bundle, String key, boolean defaultValue) {
        return bundle != null ? bundle.getBoolean(key, defaultValue) : defaultValue;
    }

    @Override
    protected void putIntentValue(Intent intent, String key, Boolean value) {
        intent.putExtra(key, ObjectUtils.isTrue(value));
    }

    @Override
    protected void putBundleValue(Bundle bundle, String key, Boolean value) {
        bundle.putBoolean(key, ObjectUtils.isTrue(value));
    }
}

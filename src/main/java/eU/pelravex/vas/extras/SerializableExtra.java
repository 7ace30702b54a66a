/*
 * Writes a Serializable under a key to an Intent or a Bundle. The static readers give null when
 * the source is null.
 */
package eu.pelravex.vas.extras;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

public class SerializableExtra<P extends Serializable> extends ExtraValue<P> {
    public SerializableExtra(String key, P value) {
        super(key, value);
    }

    public static <S extends Serializable> S getSerializableExtra(Intent intent, String key) {
        // The cast is unchecked, so a wrongly typed value fails only where the caller uses it.
        return intent == null ? null : (S) intent.getSerializableExtra(key);
    }

    public static <S extends Serializable> S getSerializable(Bundle in, String key) {
        return in == null ? null : (S) in.getSerializable(key);
    }

    public static void putSerializable(Bundle bundle, String key, Serializable value) {
        bundle.putSerializable(key, value);
    }

    @Override
    protected void putIntentValue(Intent intent, String key, P value) {
        intent.putExtra(key, value);
    }

    @Override
    protected void putBundleValue(Bundle bundle, String key, P value) {
        putSerializable(bundle, key, value);
    }
}

/*
 * Writes a Parcelable under a key to an Intent or a Bundle, with static readers that give null
 * when the source is null.
 */
package eu.pelravex.vas.extras;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

public class ParcelableExtra<P extends Parcelable> extends ExtraValue<P> {
    /**
     * The arguments come value first, then key, the reverse of the order passed to super.
     */
    public ParcelableExtra(P value, String key) {
        super(key, value);
    }

    public static <P extends Parcelable> P getParcelableExtra(Intent intent, String key) {
        // The cast is unchecked, so a stored value of another type fails only at the caller.
        return (P) (intent == null ? null : intent.<P>getParcelableExtra(key));
    }

    public static <P extends Parcelable> P getParcelableExtraOfType(Intent intent, String key, Class<P> type) {
        P parcelable = null;
        if (intent == null) {
            return null;
        }
        try {
            P p = intent.getParcelableExtra(key);
            // isInstance is false for null, so a missing key also leaves parcelable null.
            if (type.isInstance(p)) {
                parcelable = p;
            }
        } catch (Exception e) {
        }
        return parcelable;
    }

    public static <P extends Parcelable> P getParcelable(Bundle bundle, String key) {
        return (P) (bundle == null ? null : bundle.<P>getParcelable(key));
    }

    protected static void putIntentParcelable(Intent intent, String key, Parcelable value) {
        intent.putExtra(key, value);
    }

    protected static void putBundleParcelable(Bundle bundle, String key, Parcelable value) {
        bundle.putParcelable(key, value);
    }

    @Override
    protected void putIntentValue(Intent intent, String key, P value) {
        putIntentParcelable(intent, key, value);
    }

    @Override
    protected void putBundleValue(Bundle bundle, String key, P value) {
        putBundleParcelable(bundle, key, value);
    };
}

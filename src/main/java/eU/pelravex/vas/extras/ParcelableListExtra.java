/*
 * Writes a collection of Parcelables as an ArrayList under a key. The static reader returns null
 * for a null bundle.
 */
package eu.pelravex.vas.extras;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ParcelableListExtra<P extends Parcelable> extends ExtraValue<Collection<? extends P>> {

    public ParcelableListExtra(String key, Collection<? extends P> value) {
        super(key, value);
    }

    public static <P extends Parcelable> List<P> getParcelableList(Bundle bundle, String key) {
        return bundle == null ? null : bundle.<P>getParcelableArrayList(key);
    }

    @Override
    protected void putIntentValue(Intent intent, String key, Collection<? extends P> value) {
        // The Intent and Bundle calls accept only ArrayList, so the collection is copied into one.
        intent.putParcelableArrayListExtra(key, new ArrayList<>(value));
    }

    @Override
    protected void putBundleValue(Bundle bundle, String key, Collection<? extends P> value) {
        bundle.putParcelableArrayList(key, new ArrayList<>(value));
    }
}

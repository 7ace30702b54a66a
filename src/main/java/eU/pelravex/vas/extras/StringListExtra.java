/*
 * Writes a list of strings to an Intent or a Bundle as an ArrayList. Its readers give an empty
 * list for a null source and pass the stored list through Lists.nonNullList otherwise.
 */
package eu.pelravex.vas.extras;

import app.collections3.Lists;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StringListExtra extends ExtraValue<List<String>> {
    public StringListExtra(String key, List<String> value) {
        super(key, value);
    }

    public static List<String> getStringListExtra(Intent intent, String key) {
        return intent == null ? Collections.<String>emptyList() : Lists.nonNullList(intent.getStringArrayListExtra(key));
    }

    public static List<String> getStringList(Bundle bundle, String key) {
        return bundle == null ? Collections.<String>emptyList() : Lists.nonNullList(bundle.getStringArrayList(key));
    }

    @Override
    protected void putIntentValue(Intent intent, String key, List<String> value) {
        // The API needs an ArrayList, so the list is copied into one. The value must be non-null
        // for the copy to work.
        intent.putStringArrayListExtra(key, new ArrayList<>(value));
    }

    @Override
    protected void putBundleValue(Bundle bundle, String key, List<String> value) {
        bundle.putStringArrayList(key, new ArrayList<>(value));
    }
}

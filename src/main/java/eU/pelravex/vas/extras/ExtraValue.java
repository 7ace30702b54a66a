/*
 * Base for a key and value pair that can be written both to an Intent and to a Bundle. Both fields
 * are fixed at construction, and each write hands them to the subclass hook for its target type.
 */
package eu.pelravex.vas.extras;

import android.content.Intent;
import android.os.Bundle;

public abstract class ExtraValue<P> implements IntentWriter, BundleWriter {
    private String key;
    private P value;

    protected ExtraValue(String key, P value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void writeToBundle(Bundle bundle) {
        putBundleValue(bundle, key, value);
    }

    protected abstract void putIntentValue(Intent intent, String key, P value);

    @Override
    public void writeToIntent(Intent intent) {
        putIntentValue(intent, key, value);
    }

    protected abstract void putBundleValue(Bundle bundle, String key, P value);

}

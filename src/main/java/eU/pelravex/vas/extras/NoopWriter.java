/*
 * Writer that does nothing, for places that need an IntentWriter or BundleWriter but have nothing
 * to write.
 */
package eu.pelravex.vas.extras;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.vas.functional.ConstantValue;

import app.collect.Factory;

public class NoopWriter implements IntentWriter, BundleWriter {
    public static final NoopWriter INSTANCE = new NoopWriter();
    /**
     * Returns the shared INSTANCE whatever the input is.
     */
    public static final Factory<NoopWriter, Object> FACTORY = ConstantValue.of(INSTANCE);

    @Override
    public void writeToIntent(Intent intent) {
    }

    @Override
    public void writeToBundle(Bundle out) {
    }
}

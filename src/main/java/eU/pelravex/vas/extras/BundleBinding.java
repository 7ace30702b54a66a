/*
 * Adapts a BundleWriter factory into a ValueAction that writes each received value into one fixed
 * Bundle.
 */
package eu.pelravex.vas.extras;

import android.os.Bundle;

import app.collect.Factory;

import com.dorrebex.android.base.interfaces.ValueAction;

public class BundleBinding<P> implements ValueAction<P> {
    private Bundle bundle;
    private Factory<? extends BundleWriter, ? super P> writer;

    public BundleBinding(Bundle bundle, Factory<? extends BundleWriter, ? super P> writer) {
        this.bundle = bundle;
        this.writer = writer;
    }

    public static <P> ValueAction<P> create(Bundle bundle, Factory<? extends BundleWriter, ? super P> writer) {
        return new BundleBinding<P>(bundle, writer);
    }

    @Override
    public void execute(P value) {
        // A fresh writer is built from each value, and all of them write into the same bundle, so
        // later values overwrite earlier ones stored under the same keys.
        writer.create(value).writeToBundle(bundle);
    }
}

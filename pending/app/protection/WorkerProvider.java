/*
 * Injection provider that returns a new ScreenshotBlocker on every get(). It is built from the
 * Context and the RaspConfig yielded by its two providers.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;
import app.rasp.detection.RaspConfig;

public final class WorkerProvider implements Provider
{
    public final Provider contextProvider;
    public final Provider dependencyProvider;

    public WorkerProvider(final Provider contextProvider, final Provider dependencyProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        // A provider bound to another type fails on the cast with ClassCastException.
        return new ScreenshotBlocker((Context)this.contextProvider.get(), (RaspConfig)this.dependencyProvider.get());
    }
}

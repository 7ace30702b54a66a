/*
 * Injection provider that builds a new PackageAnalyzer on every get(). It uses the Context and the
 * EventLogForwarder yielded by its two providers, and caches neither.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;

public final class ServiceProvider4 implements Provider
{
    public final Provider contextProvider;
    public final Provider settingsProvider;

    public ServiceProvider4(final Provider contextProvider, final Provider settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        return new PackageAnalyzer((Context)this.contextProvider.get(), (EventLogForwarder)this.settingsProvider.get());
    }
}

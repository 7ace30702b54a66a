/*
 * Injection provider that creates a new Scanner on each get(). It passes the Context, the
 * PreferenceObserver and the ScheduledTaskRunner from its three providers, in that order.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;

public final class ScannerFactoryProvider implements Provider
{
    public final Provider contextProvider;
    public final Provider settingsProvider;
    public final Provider clientProvider;

    public ScannerFactoryProvider(final Provider contextProvider, final Provider settingsProvider, final Provider clientProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        // All three providers are queried on every call. A binding of another type fails on its
        // cast with ClassCastException.
        return new Scanner((Context)this.contextProvider.get(), (PreferenceObserver)this.settingsProvider.get(), (ScheduledTaskRunner)this.clientProvider.get());
    }
}

/*
 * Provider that builds a new ScanConfigHolder on each get from the SharedPreferenceStore the
 * wrapped provider returns.
 */
package app.protection;

import javax.inject.Provider;

public final class CollectorFactory implements Provider {
    public final Provider prefsProvider;

    public CollectorFactory(Provider prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object get() {
        return new ScanConfigHolder((SharedPreferenceStore) this.prefsProvider.get());
    }
}

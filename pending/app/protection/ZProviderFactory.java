/*
 * Provider that builds a new ThreatIndexStore on each get. It casts its provider's value to
 * SharedPreferenceStore and passes it to the store.
 */
package app.protection;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class ZProviderFactory implements Provider {
    @NotNull
    public final Provider prefsProvider;

    public ZProviderFactory(@NotNull Provider prefsProvider) {
        super();
        this.prefsProvider = prefsProvider;
    }

    @Override
    @NotNull
    public Object get() {
        return new ThreatIndexStore((SharedPreferenceStore) this.prefsProvider.get());
    }
}

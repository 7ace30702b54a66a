/*
 * Builds a new PreferenceBackedStore on each get() call around the SharedPreferenceStore from the
 * upstream provider.
 */
package app.protection;

import javax.inject.Provider;

public final class ProviderWrapper2 implements Provider {
    public final Provider provider;
    public ProviderWrapper2(Provider provider) { this.provider = provider; }
    @Override
    public Object get() {
        return new PreferenceBackedStore((SharedPreferenceStore) provider.get());
    }
}

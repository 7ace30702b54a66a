/*
 * Builds a new ProxyDetectionStore on each get() call around the SharedPreferenceStore from the
 * upstream provider.
 */
package app.protection;

import javax.inject.Provider;

public final class ProviderWrapper5 implements Provider {
    public final Provider provider;
    public ProviderWrapper5(Provider provider) { this.provider = provider; }
    @Override
    public Object get() {
        return new ProxyDetectionStore((SharedPreferenceStore) provider.get());
    }
}

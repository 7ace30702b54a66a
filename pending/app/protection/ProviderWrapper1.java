/*
 * Builds a new ScanDelegate on each get() call around the WhitelistDatabase from the upstream
 * provider.
 */
package app.protection;

import javax.inject.Provider;

public final class ProviderWrapper1 implements Provider {
    public final Provider provider;
    public ProviderWrapper1(Provider provider) { this.provider = provider; }
    @Override
    public Object get() {
        return new ScanDelegate((WhitelistDatabase) provider.get());
    }
}

/*
 * Builds a new DeviceInfoThrottle on each get() call from the PrefsHolder supplied by the upstream
 * provider.
 */
package app.protection;

import javax.inject.Provider;

public final class ProviderWrapper6 implements Provider {
    public final Provider provider;
    public ProviderWrapper6(Provider provider) { this.provider = provider; }
    @Override
    public Object get() {
        return new DeviceInfoThrottle((PrefsHolder) provider.get());
    }
}

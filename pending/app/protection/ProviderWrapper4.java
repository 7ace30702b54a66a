/*
 * Builds a new HandlerMonitor on each get() call around the ThreatQueryScheduler from the upstream
 * provider.
 */
package app.protection;

import javax.inject.Provider;

public final class ProviderWrapper4 implements Provider {
    public final Provider provider;
    public ProviderWrapper4(Provider provider) { this.provider = provider; }
    @Override
    public Object get() {
        return new HandlerMonitor((ThreatQueryScheduler) provider.get());
    }
}

/*
 * Provider that wraps the ApiClient from its provider in a new ThreatReporter2 on each get().
 */
package app.protection;

import javax.inject.Provider;

public final class ServiceFactory implements Provider {
    public final Provider apiClientProvider;

    public ServiceFactory(Provider apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public Object get() {
        return new ThreatReporter2((ApiClient) this.apiClientProvider.get());
    }
}

/*
 * On each get call wraps the AppCacheDatabase from the injected provider in a new
 * EventLogForwarder; nothing is cached.
 */
package app.protection;

import javax.inject.Provider;

public final class SecondaryProvider implements Provider {
    public final Provider provider;

    public SecondaryProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new EventLogForwarder((AppCacheDatabase) provider.get());
    }
}

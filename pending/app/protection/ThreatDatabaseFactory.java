/*
 * Supplies a new LocationMonitor on every get call, built from the Context that the wrapped
 * provider yields; a provider yielding a non-Context fails the cast.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;

public final class ThreatDatabaseFactory implements Provider {
    public final Provider provider;

    public ThreatDatabaseFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Provider re = this.provider;
        Object object = re.get();
        return new LocationMonitor((Context) object);
    }
}

/*
 * Builds a new CellularMonitor on each get() call from the Context supplied by the upstream
 * provider.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;

public final class ContextProvider6 implements Provider {
    public final Provider provider;
    public ContextProvider6(Provider provider) { this.provider = provider; }
    @Override
    public Object get() {
        return new CellularMonitor((Context) provider.get());
    }
}

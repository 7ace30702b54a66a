/*
 * Dependency-injection provider that resolves a Context from the wrapped provider and builds a new
 * WhitelistDatabase on each get call.
 */
package app.protection;

import android.content.Context;

public final class DeviceContextProvider implements javax.inject.Provider {
    public final javax.inject.Provider contextProvider;

    public DeviceContextProvider(javax.inject.Provider ctx) {
        this.contextProvider = ctx;
    }

    @Override
    public final Object get() {
        javax.inject.Provider ctx = this.contextProvider;
        return new WhitelistDatabase((Context) ctx.get());
    }
}

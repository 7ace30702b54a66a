package app.protection;

import android.content.Context;

public final class DeviceContextProvider implements L20.a_2 {
    public final L20.a_2 contextProvider;

    public DeviceContextProvider(L20.a_2 ctx) {
        this.contextProvider = ctx;
    }

    /**
     * Creates a new WhitelistDatabase from the supplied context on every call.
     */
    @Override
    public final Object get() {
        L20.a_2 ctx = this.contextProvider;
        return new WhitelistDatabase((Context) ctx.get());
    }
}

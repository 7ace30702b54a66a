package app.protection;

import android.content.Context;

public final class ProviderFactoryA implements L20.a_2 {
    public final L20.a_2 provider;

    public ProviderFactoryA(L20.a_2 provider) {
        this.provider = provider;
    }

    /**
     * New AppContextHolder per call.
     */
    @Override
    public final Object get() {
        return new AppContextHolder((Context) this.provider.get());
    }
}

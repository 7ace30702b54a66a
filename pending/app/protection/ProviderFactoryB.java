package app.protection;

import android.content.Context;

public final class ProviderFactoryB implements L20.a_2 {
    public final L20.a_2 provider;

    public ProviderFactoryB(L20.a_2 provider) {
        this.provider = provider;
    }

    /**
     * New LazyConfigHolder per call.
     */
    @Override
    public final Object get() {
        return new LazyConfigHolder((Context) this.provider.get());
    }
}

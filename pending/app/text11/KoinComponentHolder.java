package app.text11;

import app.common.kotlin.Lazy;
import di.provider.Provider;
import di.provider.ProviderKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.c_2;

public final class KoinComponentHolder implements Provider {
    /**
     * NONE mode takes no lock on first access, so concurrent first use could run the initializer
     * more than once.
     */
    private final Lazy koinDelegate = c_2.b(LazyThreadSafetyMode.NONE, new DelegatedServiceInitializer(this));

    @Override
    public final CardSession getKoin() {
        return ProviderKt.createComponent(this);
    }
}

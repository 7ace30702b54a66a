package app.text11;

import kotlin.Lazy;
import di.provider.Provider;
import di.provider.ProviderKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class KoinComponentHolder implements Provider {
    /**
     * NONE mode takes no lock on first access, so concurrent first use could run the initializer
     * more than once.
     */
    private final Lazy koinDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DelegatedServiceInitializer(this));

    @Override
    public final CardSession getKoin() {
        return ProviderKt.createComponent(this);
    }
}

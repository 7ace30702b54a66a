package app.text11;

import di.provider.Provider;
import di.provider.ProviderKt;

import io.reactivex.Completable;

import kotlin.LazyThreadSafetyMode;

public final class RolloverController2 implements Provider {
    /**
     * The NONE mode means the first access is not synchronised, so one thread should trigger it.
     */
    private final core.LazyValue rolloverManager = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new NcProvider(this));

    public final Completable startRollover() {
        // Sets the flag each time the Completable is subscribed, not when startRollover is called.
        return Completable.fromCallable(() -> {
            ((RolloverController) rolloverManager.getValue()).setActive(true);
            return core.Unit.INSTANCE;
        });
    }

    @Override
    public final CardSession getKoin() {
        return ProviderKt.createComponent(this);
    }
}

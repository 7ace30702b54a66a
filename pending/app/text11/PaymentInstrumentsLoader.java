/*
 * Loads payment instruments only after a PIN check. loadInstruments posts an event tag, waits for
 * the validator's Completable, continues with the superclass load, then passes that Single through
 * the validator again. The validator and five other collaborators are resolved lazily from
 * providers given this instance.
 */
package app.text11;

import io.reactivex.Single;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import pl.tallatia.module.ucp.api.facade.models.PaymentInstrument;

import app.events2.EventBus;

public final class PaymentInstrumentsLoader extends BaseComponent {

    @Override
    public Single<List<PaymentInstrument>> loadInstruments(boolean forAuth) {
        // 2093 is posted before any Rx work, so the event fires on every call even if the returned
        // Single is never subscribed.
        int methodTag = 2093;
        EventBus.post(methodTag);

        // super.loadInstruments runs now to build its Single, but andThen subscribes to it only
        // after validatePin completes. An error from validatePin ends the chain without
        // subscribing the superclass load.
        return ((PinValidator) api.getValue()).validatePin(null)
                .andThen(super.loadInstruments(forAuth))
                .to(single -> validateResult(this, single));
    }

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so concurrent first reads of any of these fields
     * may create the value more than once.
     */
    private final Lazy gateway = LazyKt.lazy(LazyThreadSafetyMode.NONE, new WalletProvider(this));

    private final Lazy cache = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ConfigProvider(this));

    private final Lazy settings = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyResolveSettings(this));

    private final Lazy analytics = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyResolveAnalytics(this));

    private final Lazy api = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyResolveApi(this));

    private final Lazy store = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyResolveStore(this));

    // Runs the loaded result through the PIN validator.
    private static final Single validateResult(PaymentInstrumentsLoader loader, Single result) {
        return ((PinValidator) loader.api.getValue()).validatePinSingle(result, null);
    }
}

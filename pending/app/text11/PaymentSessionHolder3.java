/*
 * Owns four Kotlin Lazy slots, each built on its first getValue call and reused afterwards, and
 * three of the initialisers are given this holder. The static getters cast the stored value, so an
 * initialiser returning another type fails there with ClassCastException. Each create method
 * returns a new flow object bound to this holder.
 */
package app.text11;

import kotlin.Lazy;

public final class PaymentSessionHolder3 {

    private final Lazy sessionLazy = kotlin.LazyKt.lazy(SecureConfig.INSTANCE);
    private final Lazy controllerLazy = kotlin.LazyKt.lazy(new PcBalanceProvider(this));
    private final Lazy repositoryLazy = kotlin.LazyKt.lazy(new CardController(this));
    private final Lazy serviceLazy = kotlin.LazyKt.lazy(new PcCounterProvider(this));

    public static final ClientApi getRepository(PaymentSessionHolder3 holder) {
        return (ClientApi) holder.repositoryLazy.getValue();
    }

    public static final ServiceContainer getSession(PaymentSessionHolder3 holder) {
        return (ServiceContainer) holder.sessionLazy.getValue();
    }

    public ProcessorHolder createSessionFlow() {
        return new ProcessorHolder(this);
    }

    public RemoteCommunicationListener createReceiptFlow() {
        return new RemoteCommunicationListener(this);
    }
}

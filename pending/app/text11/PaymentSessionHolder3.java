package app.text11;

import O20.i_2;

public final class PaymentSessionHolder3 {

    private final i_2 sessionLazy = kotlin.c_2.a(SecureConfig.INSTANCE);
    /**
     * Providers get this mid-construction, so fields declared after them are still null at that
     * moment.
     */
    private final i_2 controllerLazy = kotlin.c_2.a(new PcBalanceProvider(this));
    private final i_2 repositoryLazy = kotlin.c_2.a(new CardController(this));
    private final i_2 serviceLazy = kotlin.c_2.a(new PcCounterProvider(this));

    /**
     * A null holder or a value of another type throws here.
     */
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

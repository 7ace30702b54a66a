/*
 * Holds an SdService and a PaymentInstrumentStore given by the caller; both references are fixed
 * at construction.
 */
package app.text11;

public final class PaymentSessionHolder {
    private final SdService sessionManager;
    private final PaymentInstrumentStore cardStore;

    public PaymentSessionHolder(SdService sessionManager, PaymentInstrumentStore cardStore) {
        this.sessionManager = sessionManager;
        this.cardStore = cardStore;
    }
}

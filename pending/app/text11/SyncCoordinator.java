package app.text11;

import app.payment.card.NfcPaymentHandler;

/**
 * Holds four collaborators set once in the constructor. No behaviour is defined here.
 */
public final class SyncCoordinator {
    private final NfcPaymentHandler gateway;
    private final CardSynchronizer cache;
    private final ReservedMarker scheduler;
    private final EventListener validator;

    public SyncCoordinator(NfcPaymentHandler gateway, CardSynchronizer cache, ReservedMarker scheduler, EventListener validator) {
        this.gateway = gateway;
        this.cache = cache;
        this.scheduler = scheduler;
        this.validator = validator;
    }
}

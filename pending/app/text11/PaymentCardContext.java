package app.text11;

import pl.tallatia.module.mdc.facade.MobileDcFacade;

/**
 * Stores the five collaborators it is given. It exposes none of them and adds no behaviour.
 */
public final class PaymentCardContext {
    private final SubscriptionRepository session;
    private final CardIndex card;
    private final MobileDcFacade tokenizer;
    private final EventListener wallet;
    private final ClientApi client;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public PaymentCardContext(SubscriptionRepository session, CardIndex card, MobileDcFacade tokenizer, EventListener wallet, ClientApi client) {
        this.session = session;
        this.card = card;
        this.tokenizer = tokenizer;
        this.wallet = wallet;
        this.client = client;
    }
}

package app.text11;

/**
 * Stores both arguments and exposes neither.
 */
public final class CardSessionBinding {
    private final SubscriptionRepository session;
    private final CardSynchronizer binding;

    public CardSessionBinding(SubscriptionRepository session, CardSynchronizer binding) {
        this.session = session;
        this.binding = binding;
    }
}

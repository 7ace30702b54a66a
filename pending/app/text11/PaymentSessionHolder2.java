package app.text11;

/**
 * Holds a repository and a TextMarker only. It has no behaviour of its own.
 */
public final class PaymentSessionHolder2 {
    private final SubscriptionRepository service;
    private final TextMarker settings;

    public PaymentSessionHolder2(SubscriptionRepository service, TextMarker settings) {
        this.service = service;
        this.settings = settings;
    }
}

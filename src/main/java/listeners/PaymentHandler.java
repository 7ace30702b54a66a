package listeners;

/**
 * Receives the wallet's contactless transaction events; app.payment.PaymentConfigBuilder.setHandler
 * takes it. Its implementer, the contactless PaymentEventListenerImpl, is still parked; the methods
 * it overrides come with it.
 */
public interface PaymentHandler {
}

package listeners;

/**
 * Receives the wallet's payment-instrument events (provisioning, replenishment, status changes);
 * app.payment.PaymentConfigBuilder.setListener takes it. Its implementer, the contactless
 * UcpPaymentInstrumentEventListenerImpl, is still parked; the methods it overrides come with it.
 */
public interface PaymentListener {
}

package pdfBase64;

/**
 * The result of a completed contactless payment, as the wallet's ContactlessPaymentListener
 * receives it. Its getters (outcome, advice options, amount, transaction id) are read only by files
 * still parked; they come with their first built reader.
 */
public interface PaymentResult {
}

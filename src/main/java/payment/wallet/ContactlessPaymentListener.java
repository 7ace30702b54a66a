package payment.wallet;

import app.payment.card2.PaymentCard;
import pdfBase64.PaymentResult;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;

/**
 * Receives contactless payment outcomes. The cardId parameters carry a PaymentCard, and
 * onTransactionStopped takes no arguments.
 */
public interface ContactlessPaymentListener {

  /**
   * Called when payment is completed.
   */
  void onContactlessPaymentCompleted(final PaymentCard cardId, final PaymentResult paymentResult);

  /**
   * Called when payment is aborted
   */
  void onContactlessPaymentAborted(final PaymentCard cardId, final AbortReason abortReason,
                                   final Exception exception);

  /**
   * Called when the transaction is stopped
   */
  void onTransactionStopped();

  /**
   * Called when some error occurred.
   */
  void onContactlessPaymentIncident(final PaymentCard cardId, final Exception exception);
}

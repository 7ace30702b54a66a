/*
 * Reports CdCvm state: last success time, enabled and blocked flags, and success for a given card.
 */
package payment.wallet;

import app.payment.card2.PaymentCard;

public interface CdCvmStatus {

  long getTimeOfLastSuccessfulCdCvm();

  boolean isCdCvmEnabled();

  boolean isCdCvmBlocked();

  boolean isCdCvmSuccessful(PaymentCard paymentCard);
}

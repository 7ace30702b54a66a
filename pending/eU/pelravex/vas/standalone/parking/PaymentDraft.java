/*
 * Holds the amount and submit result that toPaymentRequest turns into a payment request.
 */
package eu.pelravex.vas.standalone.parking;

import eu.pelravex.vas.checkout2.SubmitOrderResult;

import money.PaymentAmount;

class PaymentDraft {
    PaymentAmount amount;
    SubmitOrderResult card;
}

/*
 * Handles the three end states of a contactless payment for one session and listener. Incidents
 * are only forwarded, while aborts and completions may save a transaction record and then
 * deactivate and reset the session before the listener hears of it. A failed save, signalled by
 * InvalidInput, is swallowed, so the session is still cleaned up and the listener is still
 * notified.
 */
package com.sylatix.mpsdk.implementation;

import chip.TransactionData;

import log.mpsdk.Logger2;

import payment.wallet.ContactlessPaymentListener;

import pdfBase64.PaymentResult;

import requestCallback.PaymentCallback;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;

/**
 * Saves the transaction outcome of a contactless payment and forwards the payment events to the listener.
 */
public class ContactlessPaymentCallback implements PaymentCallback {
    private Logger2 logger = Logger2.getInstance("SDK | " + ContactlessPaymentCallback.class.getName());
    private PaymentSession session;
    private ContactlessPaymentListener listener;

    /** Constructor.
     * @param session Payment session
     * @param listener Listener
     */
    public ContactlessPaymentCallback(PaymentSession session, ContactlessPaymentListener listener) {
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void onPaymentIncident(Exception e) {
        // Incidents leave the session active, and nothing is saved or reset here.
        this.listener.onContactlessPaymentIncident(this.session, e);
    }

    @Override
    public void onPaymentAborted(AbortReason reason, Exception e) {
        try {
            // An abort still logs a record made of the issuer name, the current time, zero values,
            // a fixed byte 6 and an empty byte array.
            TransactionData transaction = new TransactionData(this.session.getIssuerName(), null, System.currentTimeMillis(),
                0L, 0, (byte)6, new byte[0]);
            this.session.saveTransaction(transaction);
        } catch(InvalidInput ignored) {
            // Do nothing if we cannot save the transaction.
        }

        // Cleanup runs whether or not the save worked, and before the listener is called, so the
        // listener receives an already deactivated and reset session.
        this.session.deactivate();
        this.session.resetSession();
        this.listener.onContactlessPaymentAborted(this.session, reason, e);
    }

    @Override
    public void onPaymentCompleted(PaymentResult result) {
        // Only the four outcomes listed save a record. Every other outcome leaves the labelled
        // block via break union and skips saving, and both paths then reach the same cleanup.
        union: {
            switch (result.getOutcome()) {
                case AUTHENTICATE_OFFLINE:
                case DECLINE_BY_CARD:
                case DECLINE_BY_TERMINAL:
                case AUTHORIZE_ONLINE:
                    try {
                        TransactionData transaction = new TransactionData(this.session.getIssuerName(), result);
                        this.session.saveTransaction(transaction);
                        break;
                    } catch (InvalidInput ignored) {
                        // Do nothing if we cannot save the transaction.
                        break;
                    }

                default:
                    break union;
            }
        }

        this.session.deactivate();
        this.session.resetSession();
        this.listener.onContactlessPaymentCompleted(this.session, result);
    }
}

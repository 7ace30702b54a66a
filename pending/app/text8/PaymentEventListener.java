/*
 * Callback contract for payment progress. Failure, abort, start and completion events carry a card
 * state, while the auth-timer events carry at most a count of seconds remaining.
 */
package app.text8;

import keystore.TransactionInfo;
import shared.AuthTimerEvent;

public interface PaymentEventListener {
    void onFailure(PayloadHolder cardState, Exception error);

    void onAbortFailure(PayloadHolder cardState, AbortCause abortError, Exception error);

    void onTransactionCompleted(PayloadHolder cardState, TransactionInfo transactionInfo);

    void onTransactionStarted(PayloadHolder cardState, TransactionInfo transactionInfo);

    /**
     * These three timer callbacks are marked with AuthTimerEvent. PaymentEventAdapter forwards
     * their secondsRemaining value unchanged.
     */
    @AuthTimerEvent
    void onAuthTimerExpired();

    @AuthTimerEvent
    void onAuthTimerStarted(int secondsRemaining);

    @AuthTimerEvent
    void onAuthTimerUpdated(int secondsRemaining);

    void onContactlessPaymentStarted();
}

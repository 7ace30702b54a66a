/*
 * Turns PaymentEventListener callbacks into PaymentEventDelegate calls. Card states are converted
 * with CardStateFactory.create, and TransactionInfo is rebuilt as TransactionData whose amount is
 * built from the raw amount and the currency. Auth-timer and contactless-start events pass
 * straight through unchanged, and no state is kept besides the delegate.
 */
package app.text8;

import keystore.TransactionInfo;
import pl.tallatia.sdk.mdes.mc.facade.model.McbpAbortReason;
import transaction.TransactionData;
import wallet.PaymentEventDelegate;

public final class PaymentEventAdapter implements PaymentEventListener {

    private final PaymentEventDelegate delegate;

    @Override
    public final void onAbortFailure(PayloadHolder cardState, AbortCause abortError, Exception error) {
        PaymentEventDelegate paymentEventDelegate = delegate;
        // Only the abort path checks for a null card state, so the delegate can receive null here.
        // The other card callbacks give their card state straight to CardStateFactory.create.
        PayloadHolder cardState2 = cardState == null ? null : CardStateFactory.create(cardState);
        // The abort cause is wrapped by McbpAbortReason.wrap before it reaches the delegate, and
        // the exception is passed through untouched.
        paymentEventDelegate.onTransactionAborted(cardState2, McbpAbortReason.wrap(abortError), error);
    }

    @Override
    public final void onTransactionCompleted(PayloadHolder cardState, TransactionInfo transactionInfo) {
        // Completion maps to onContactlessLogStored. The currency is used twice: as its own field
        // and again when building the amount.
        delegate.onContactlessLogStored(CardStateFactory.create(cardState), new TransactionData(transactionInfo.getDate(), transactionInfo.getCurrency(), TransactionMapper.buildTransaction(transactionInfo.getAmount(), transactionInfo.getCurrency()), transactionInfo.getTransactionId()));
    }

    @Override
    public final void onFailure(PayloadHolder cardState, Exception error) {
        delegate.onTransactionFailed(CardStateFactory.create(cardState), error);
    }

    public PaymentEventAdapter(PaymentEventDelegate paymentEventDelegate) {
        this.delegate = paymentEventDelegate;
    }

    @Override
    public final void onTransactionStarted(PayloadHolder cardState, TransactionInfo transactionInfo) {
        // Start maps to onContactlessLogSent with the same TransactionData shape as completion, so
        // the two events differ only in which delegate method receives them.
        delegate.onContactlessLogSent(CardStateFactory.create(cardState), new TransactionData(transactionInfo.getDate(), transactionInfo.getCurrency(), TransactionMapper.buildTransaction(transactionInfo.getAmount(), transactionInfo.getCurrency()), transactionInfo.getTransactionId()));
    }

    @Override
    public final void onAuthTimerExpired() {
        delegate.onAuthTimerExpired();
    }

    @Override
    public final void onAuthTimerStarted(int secondsRemaining) {
        delegate.onAuthTimerStarted(secondsRemaining);
    }

    @Override
    public final void onAuthTimerUpdated(int secondsRemaining) {
        delegate.onAuthTimerUpdated(secondsRemaining);
    }

    @Override
    public final void onContactlessPaymentStarted() {
        delegate.onContactlessPaymentStarted();
    }
}

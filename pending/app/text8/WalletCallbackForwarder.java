/*
 * Forwards WalletPinListener callbacks to a WalletCardEventListener. Each card callback turns its
 * PayloadHolder into a card state with CardStateFactory.create. Each error callback adds a code
 * that ErrorCodeMapper derives from the exception. Boolean answers from the delegate are returned
 * unchanged. Several callbacks go to delegate methods with different names, so the pairing has to
 * be read per method.
 */
package app.text8;

import app.errors3.ErrorCodeMapper;
import mcbp.wallet.WalletCardEventListener;

public final class WalletCallbackForwarder implements WalletPinListener {
    private final WalletCardEventListener delegate;
    private final ErrorCodeMapper errorMapper;

    @Override
    public final void notifyError(String message, Exception exception) {
        // The exception is mapped to a code on every call and sent along with the original message
        // and exception.
        this.delegate.onError(message, exception, this.errorMapper.mapToErrorCode(exception));
    }

    @Override
    public final void onCardSelected(PayloadHolder payload) {
        // onCardSelected reaches the delegate as onCardAdded.
        this.delegate.onCardAdded(CardStateFactory.create(payload));
    }

    @Override
    public final boolean notifyCardError(String tokenId, String message, Exception exception) {
        return this.delegate.handleTokenError(tokenId, message, exception, this.errorMapper.mapToErrorCode(exception));
    }

    @Override
    public final boolean onCardFailed(PayloadHolder payload, String message, Exception exception) {
        return this.delegate.handleCardError(CardStateFactory.create(payload), message, exception, this.errorMapper.mapToErrorCode(exception));
    }

    @Override
    public final boolean canProcess(PayloadHolder payload) {
        // The answer comes from the delegate's isCardDeletable.
        return this.delegate.isCardDeletable(CardStateFactory.create(payload));
    }

    @Override
    public final boolean canProcessWithAttempts(PayloadHolder payload, int count) {
        // The count is passed unchanged as the second argument of hasTransactionCredentials.
        return this.delegate.hasTransactionCredentials(CardStateFactory.create(payload), count);
    }

    public WalletCallbackForwarder(WalletCardEventListener walletCardEventListener, ErrorCodeMapper errorCodeMapper) {
        this.delegate = walletCardEventListener;
        this.errorMapper = errorCodeMapper;
    }

    @Override
    public final void onCardActivated(PayloadHolder payload) {
        // onCardActivated reaches the delegate as onCardDeleted.
        this.delegate.onCardDeleted(CardStateFactory.create(payload));
    }

    @Override
    public final boolean isCardLocked(PayloadHolder payload) {
        // The answer comes from the delegate's isCardReplaceable.
        return this.delegate.isCardReplaceable(CardStateFactory.create(payload));
    }

    @Override
    public final void onCardRemoved(PayloadHolder payload) {
        // onCardRemoved reaches the delegate as onCardReplenished.
        this.delegate.onCardReplenished(CardStateFactory.create(payload));
    }

    @Override
    public final boolean onDeleteCardCompleted(String panFpaId) {
        return this.delegate.onDeleteCardCompleted(panFpaId);
    }

    @Override
    public final void onWalletPinSetCompleted() {
        this.delegate.onWalletPinSetCompleted();
    }

    @Override
    public final void onWalletPinSetFailed() {
        this.delegate.onWalletPinSetFailed();
    }
}

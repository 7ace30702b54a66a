/*
 * Chooses the card for a contactless payment and checks it before use. Under the card store's
 * lock, getActiveCard takes the current card id, or else the default id and name from settings,
 * which are first migrated into the card store and then loaded. validateCard accepts a card only
 * if it is activated, has credentials left and supports contactless. Each rejection calls
 * reporter.refresh(false), reports an abort to the error handler and yields null. Acceptance
 * starts a contactless payment, calls reporter.release() and returns the card.
 */
package app.text8;

import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;

import app.payment.card2.PaymentCard;

public final class ActiveCardProvider implements app.payment.card2.ActiveCardProvider {
    private final WalletListener contextManager;
    private final PaymentEventListener errorHandler;
    private final WalletSessionHandler cardStore;
    private final CardRepository cardRepository;
    private final SettingsStore preferences;
    private final SessionCoordinator reporter;

    public ActiveCardProvider(WalletListener contextManager, PaymentEventListener errorHandler, WalletSessionHandler cardStore, CardRepository cardRepository, SettingsStore preferences, SessionCoordinator reporter) {
        this.contextManager = contextManager;
        this.errorHandler = errorHandler;
        this.cardStore = cardStore;
        this.cardRepository = cardRepository;
        this.preferences = preferences;
        this.reporter = reporter;
    }

    /**
     * The checks run in a fixed order, and that order picks the cause. A card not ACTIVATED gets
     * CARD_ERROR even with zero credentials. An activated card with 0 credentials gets
     * NO_TRANSACTION_CREDENTIALS. One with, say, 2 credentials but no contactless support gets
     * CARD_ERROR. On false the abort has already been reported with this holder, so callers only
     * need to stop.
     */
    private final boolean validateCard(PayloadHolder holder) {
        PaymentCard card = holder.getPayload();
        PaymentEventListener listener;
        AbortCause cause;
        IllegalArgumentException error;
        if (card.getCardState() != CardState.ACTIVATED) {
            reporter.refresh(false);
            listener = this.errorHandler;
            cause = AbortCause.CARD_ERROR;
            error = new IllegalArgumentException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new StringConstantF().toString())));
        } else if (card.getNumberOfAvailableCredentials() > 0) {
            if (card.isContactlessSupported()) {
                return true;
            }
            reporter.refresh(false);
            listener = this.errorHandler;
            cause = AbortCause.CARD_ERROR;
            error = new IllegalArgumentException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new LabelFragmentZero().toString())));
        } else {
            reporter.refresh(false);
            listener = this.errorHandler;
            cause = AbortCause.NO_TRANSACTION_CREDENTIALS;
            error = new IllegalArgumentException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new LabelTextProvider().toString())));
        }
        listener.onAbortFailure(holder, cause, error);
        return false;
    }

    @Override
    public final PaymentCard getActiveCard(PaymentContext context, app.payment.card2.CardRepository repository) {
        // Lookup, migration and validation all happen while holding the store's lock object, so
        // code that synchronizes on the same object cannot change the current card in between.
        synchronized (cardStore.getSynchronizationObject()) {
            String cardId = cardStore.getCurrentCardId();
            PayloadHolder holder;
            if (cardId != null) {
                holder = cardRepository.lookupCard(cardId);
            } else {
                String defaultCardId = preferences.getOptionalString();
                String defaultCardName = preferences.getOptionalName();
                // With no current id and no stored default there is no card, so holder stays null
                // and the NO_CARDS abort below is reported.
                if (defaultCardId == null) {
                    holder = null;
                } else {
                    // Migrate the stored default card
                    cardStore.makeDefaultCardMigration(defaultCardId, defaultCardName);

                    // Load the card by id
                    holder = cardRepository.loadCard(defaultCardId);
                }
            }
            if (holder != null) {
                boolean valid;
                try {
                    valid = validateCard(holder);
                } catch (Exception e) {
                    reporter.refresh(false);
                    errorHandler.onAbortFailure(null,
                            AbortCause.NO_CARDS,
                            new IllegalArgumentException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new StringConstantA().toString()))));
                    return null;
                }
                if (!valid) {
                    return null;
                }
                this.contextManager.initPayment(PaymentContext.CONTACTLESS);
                reporter.release();
                return holder.getPayload();
            }
            // Reached when no card id was found, or when the lookup or load returned null.
            reporter.refresh(false);
            errorHandler.onAbortFailure(null, AbortCause.NO_CARDS, new IllegalArgumentException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new TransportTextA().toString()))));
        }
        return null;
    }
}

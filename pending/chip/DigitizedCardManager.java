/*
 * Keeps digitized cards and their single-use keys in a CryptoStore, and turns remote-session
 * callbacks into store updates followed by a report to the PinOperationListener. Provisioning
 * stores a new card's profile JSON, re-provisioning replaces it and drops the card's keys,
 * replenishment swaps spent keys for newly received ones, and onRequestSessionStarted deletes a
 * card's record, keys and data. PIN set and change successes first mark still-active unused keys
 * as discarded, for one card or for every card, and several start and failure callbacks only relay
 * to the listener. The repository methods throw RolloverInProgressException while
 * rolloverInProgress is set, and they build PaymentCard objects from decrypted JSON through one
 * CardBuilder configured in the constructor.
 */
package chip;

import android.text.TextUtils;

import app.payment.card2.CardProfile;
import app.payment.card2.CardRepository;
import app.payment.card2.CardTransactionState;
import app.payment.card2.CredentialPolicy;
import app.payment.card2.PaymentCard;
import app.payment.crypto.PinChange;
import app.payment.crypto.TransactionCrypto;
import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.componentinterface.RolloverInProgressException;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus.Status;
import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import com.sylatix.mpsdk.exceptions.DuplicateCardException;
import com.sylatix.mpsdk.implementation.CardBuilder;
import keystore.CryptoStore;
import keystore.TransactionInfo;
import log.mpsdk.Logger2;
import payment.wallet.CardConfiguration;
import payment.wallet.CdCvmStatus;
import payment.wallet.ContactlessPaymentListener;
import payment.wallet.CredentialsScopeChecker;
import payment.wallet.PinOperationListener;
import remote.session.LormeLorListener;
import remote.session.LormeLorSession;
import requestCallback.CardCallbacks;
import requestCallback.PaymentEngineConfig;
import tags.CardTag;
import util.date.DateUtils2;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DigitizedCardManager implements CardRepository, LormeLorListener {

    private Logger2 logger;
    /**
     * For each card id, holds the encrypted card JSON, a state flag and a set of key records; each
     * record has a status code, JSON key bytes and a timestamp string that getValue reads back.
     */
    private final CryptoStore cardDatabase;
    /**
     * Given to the card builder as its transaction log, and used by getCardToken to build the
     * token request.
     */
    private final LormeLorSession encoder;
    /**
     * Receives the outcome reports; store-changing callbacks update the store first and report
     * afterwards.
     */
    private final PinOperationListener listener;
    private CredentialPolicy walletInfo;
    /**
     * Passed to the builder as the contactless-enabled setting, and must be true for clearAll to
     * proceed.
     */
    private final boolean cardLevelPinMode;
    /**
     * Checked by the repository methods, which throw RolloverInProgressException while it is true;
     * the session callbacks do not check it.
     */
    private boolean rolloverInProgress = false;
    /**
     * Shared by every findCard call, which adds the card JSON and id to the settings fixed in the
     * constructor.
     */
    private final CardBuilder cardBuilder;

    public DigitizedCardManager(
            PaymentEngineConfig paymentConfig,
            TransactionCrypto walletCrypto,
            CryptoStore cardDatabase, CardCallbacks cvmProvider, LormeLorSession encoder,
            PinOperationListener listener, ContactlessPaymentListener cardListener,
            boolean cardLevelPinMode,
            CredentialPolicy walletInfo,
            CdCvmStatus eventHandler,
            List<CardTag> secondaryList,
            List<CardTag> primaryList,
            PinChange secureKeys,
            CardConfiguration configuration,
            CredentialsScopeChecker scopeValidator,
            boolean trustedMode
    ) {
        logger = Logger2.getInstance("SDK | " + DigitizedCardManager.class.getName());
        this.cardDatabase = cardDatabase;
        this.encoder = encoder;
        this.listener = listener;
        this.walletInfo = walletInfo;
        this.cardLevelPinMode = cardLevelPinMode;
        // Configured once here; findCard later supplies only the card JSON and id for each build,
        // and withCardManager(this) gives built cards a link back to this manager.
        this.cardBuilder = new CardBuilder()
                .withEventHandler(eventHandler)
                .withCardManager(this)
                .withStorage(cardDatabase)
                .withTransactionLog(encoder)
                .withWalletCrypto(walletCrypto)
                .withCvmProvider(cvmProvider)
                .withPaymentConfig(paymentConfig)
                .withConfiguration(configuration)
                .withSecondaryTags(secondaryList)
                .withPrimaryTags(primaryList)
                .withListener(cardListener)
                .withContactlessEnabled(this.cardLevelPinMode)
                .withSecureKeys(secureKeys)
                .withScopeValidator(scopeValidator)
                .withTrustedMode(trustedMode);
    }

    /**
     * Runs discardUnusedKeys for each stored card id; a null or empty id list leaves the store
     * unchanged.
     */
    private void discardAllCardKeys() {
        List<String> cardJsonList = this.cardDatabase.listKeys();
        if (cardJsonList != null && !cardJsonList.isEmpty()) {
            for (String id : cardJsonList) {
               discardUnusedKeys(id);
            }
        }
    }

    /**
     * Marks each UNUSED_ACTIVE key of the card as UNUSED_DISCARDED, stamped with the current time,
     * and leaves keys in any other status as they are.
     */
    private void discardUnusedKeys(String cardId) {
        List<String> idList = this.cardDatabase.listNames(cardId);
        for (String keyId : idList) {
            Status status;
            try {
                // An IllegalArgumentException while reading or mapping the status code skips only
                // that key, so the rest of the pass still runs.
                status = Status.fromValue(this.cardDatabase.getKeyIndex(cardId, keyId));
            } catch (IllegalArgumentException e) {
                continue;
            }
            byte[] encodedKeyBlob = this.cardDatabase.getKeyBytes(cardId, keyId);
            if (status == Status.UNUSED_ACTIVE) {
                CardTransactionState sukBlobInfo = SingleUseKey.fromJson(encodedKeyBlob);
                String now = DateUtils2.format(new Date(System.currentTimeMillis()));
                // The update is addressed by the ATC decoded from the key JSON, not by keyId, so
                // the stored ATC must identify the key within its card.
                this.cardDatabase.updateKey(cardId, sukBlobInfo.getAtc(), Status.UNUSED_DISCARDED.getValue(), now);
            }
        }
    }

    /**
     * Builds one status view per key record of the card, in list order; the array has one slot per
     * key id, and slots for keys whose status cannot be read or is UNKNOWN stay null.
     */
    private SingleUseKeyStatus[] getSingleUseKeyStatuses(final String cardId) {
        List<String> idList = this.cardDatabase.listNames(cardId);
        final SingleUseKeyStatus[] statusList = new SingleUseKeyStatus[idList.size()];
        for (int idx = 0; idx < idList.size(); idx++) {
            final String keyId = idList.get(idx);
            byte[] encodedKeyBlob = this.cardDatabase.getKeyBytes(cardId, keyId);
            final String timestamp = this.cardDatabase.getValue(cardId, keyId);

            final int status;
            try {
                status = this.cardDatabase.getKeyIndex(cardId, keyId);
            } catch (IllegalArgumentException e) {
                continue;
            }
            if (status == Status.UNKNOWN.getValue()) {
                continue;
            }
            final CardTransactionState sukBlobInfo = SingleUseKey.fromJson(encodedKeyBlob);
            // The anonymous view captures the status, the decoded key and the stored timestamp at
            // call time, so later store changes do not show in it; only the timestamp is
            // recomputed on each read.
            statusList[idx] = new SingleUseKeyStatus() {
                @Override
                public final String getStatus() {
                    return Status.fromValue(status).toString();
                }

                @Override
                public final int getAtc() {
                    int i = sukBlobInfo.getAtc();
                    return i;
                }

                @Override
                public final String getTimestamp() {
                    String statusString = getStatus();
                    // Keys that are still active report the current time
                    if (!statusString.equals(Status.UNUSED_ACTIVE.toString()) && timestamp != null) {
                        return timestamp;
                    }
                    // Reached for active keys and for keys with no stored timestamp, so in those
                    // cases the result differs from call to call.
                    return DateUtils2.format(new Date(System.currentTimeMillis()));
                }
            };
        }
        return statusList;
    }

    /**
     * Returns one entry per stored card id, built by findCard, so a card whose data is absent or
     * unreadable appears in the list as null.
     */
    @Override
    public List<PaymentCard> getAllCards() throws RolloverInProgressException {
        if (this.rolloverInProgress) {
            throw new RolloverInProgressException("Rollover in progress");
        }
        List<PaymentCard> tokenList = new ArrayList<>();
        for (String cardId : this.cardDatabase.listKeys()) {
            tokenList.add(findCard(cardId));
        }
        return tokenList;
    }

    /**
     * Adds a provisioned card only when its id is not yet stored; a known id reports
     * DUPLICATE_CARD_RECEIVED and leaves the stored card unchanged. A GeneralSecurityException
     * thrown here is reported as a provision failure with the ROLLOVER_IN_PROGRESS code.
     */
    @Override
    public void onRequestSessionSucceeded(CardProfile profile, String cardId) {
        try {
            byte[] cardData = new DigitizedCardJson().getContent(profile);
            List<String> existingCardIds = this.cardDatabase.listKeys();
            if (existingCardIds == null || !existingCardIds.contains(cardId)) {
                this.cardDatabase.storeEncrypted(cardId, cardData, profile.getVersion().toString());
                this.listener.onProvisionSucceeded(cardId);
                return;
            }
            this.listener.onProvisionFailed("DUPLICATE_CARD_RECEIVED", "Duplicate card received", new DuplicateCardException("Duplicate card received"));
        } catch (GeneralSecurityException e) {
            this.listener.onProvisionFailed(ErrorCode.ROLLOVER_IN_PROGRESS.toString(), e.getMessage(), e);
        }
    }

    /**
     * Removes the card's stored record, its keys and its card data, then reports deletion success;
     * it makes no check that the card exists.
     */
    @Override
    public void onRequestSessionStarted(String cardId, String requestUid) {
        this.cardDatabase.deleteCard(cardId);
        this.cardDatabase.deleteKeys(cardId);
        this.cardDatabase.clearCardData(cardId);
        this.listener.onDeleteCardSucceeded(cardId);
    }

    /**
     * Re-provision failures reach the listener as replenish failures.
     */
    @Override
    public void onReProvisionFailed(String cardId, String requestUid, String errorCode, String errorMessage, Exception ex) {
        this.listener.onReplenishFailed(cardId, errorCode, errorMessage, ex);
    }

    /**
     * Uses the card's issuer name as its store id and sets its flag to ACTIVATED; card data and
     * keys are not written here.
     */
    @Override
    public void saveCard(PaymentCard card) throws RolloverInProgressException {
        card.getIssuerName();
        if (this.rolloverInProgress) {
            throw new RolloverInProgressException("Rollover in progress");
        }
        this.cardDatabase.setFlag(card.getIssuerName(), CardState.ACTIVATED.getValue());
    }

    /**
     * Discards the active unused keys of every card, then reports a completed wallet PIN reset.
     */
    @Override
    public void onGetSystemHealthStarted() {
        discardAllCardKeys();
        this.listener.onResetWalletPinCompleted();
    }

    /**
     * Overwrites an existing card with saveBytes or stores a new one with storeEncrypted, then
     * deletes all of the card's keys so that none from the previous profile remain. Failures are
     * reported the same way as in onRequestSessionSucceeded.
     */
    @Override
    public void onReProvisionSucceeded(CardProfile profile, String cardId) {
        try {
            byte[] cardData = new DigitizedCardJson().getContent(profile);
            List<String> existingCardIds = this.cardDatabase.listKeys();
            // Holding the store's lock keeps the card write and the key deletion together against
            // other code that locks the same object.
            synchronized (this.cardDatabase) {
                if (existingCardIds != null && existingCardIds.contains(cardId)) {
                    this.cardDatabase.saveBytes(cardId, cardData, profile.getVersion().toString());
                } else {
                    this.cardDatabase.storeEncrypted(cardId, cardData, profile.getVersion().toString());
                }
                this.cardDatabase.deleteKeys(cardId);
            }
            this.listener.onReProvisionSucceeded(cardId);
        } catch (GeneralSecurityException e) {
            this.listener.onProvisionFailed(ErrorCode.ROLLOVER_IN_PROGRESS.toString(), e.getMessage(), e);
        }
    }

    @Override
    public CredentialPolicy getCredentialPolicy() {
        return walletInfo;
    }

    @Override
    public void onRemoteRequestFailed(String cardId, String requestUid, String errorCode, String errorMessage, Exception ex) {
        this.listener.onDeleteCardFailed(cardId, errorCode, errorMessage, ex);
    }

    /**
     * The issuer name again serves as the card id; the request carries a fresh status snapshot of
     * the card's keys.
     */
    @Override
    public String getCardToken(PaymentCard card) throws RolloverInProgressException {
        if (this.rolloverInProgress) {
            throw new RolloverInProgressException("Rollover in progress");
        }
        return this.encoder.buildRequest(card.getIssuerName(), getSingleUseKeyStatuses(card.getIssuerName()));
    }

    /**
     * Suspends the card rather than deleting it: only the card's flag changes, so its data and
     * keys stay in the store.
     */
    @Override
    public void removeCard(PaymentCard card) throws RolloverInProgressException {
        card.getIssuerName();
        if (this.rolloverInProgress) {
            throw new RolloverInProgressException("Rollover in progress");
        }
        this.cardDatabase.setFlag(card.getIssuerName(), CardState.SUSPENDED.getValue());
    }

    /**
     * Discards this card's active unused keys, then reports a completed card PIN reset.
     */
    @Override
    public void onTaskStarted(String cardId) {
        discardUnusedKeys(cardId);
        this.listener.onResetCardPinCompleted(cardId);
    }

    @Override
    public void onSetWalletMobilePinStarted() {
        this.listener.onRequestSessionSucceeded();
    }

    /**
     * Replaces spent keys with received ones in a single storeTransactions call. Every existing
     * key whose status is not UNUSED_ACTIVE is listed for discard, and each received key becomes a
     * new UNUSED_ACTIVE record. Keys whose status read throws are left off the discard list. With
     * a null list nothing is stored, not even the discards, and the reported count is 0.
     */
    @Override
    public void onCardsRetrieved(String cardId, String requestUid, List<CardTransactionState> keyBlobList) {
        List<String> keysToDiscard = new ArrayList<>();
        List<TransactionInfo> kibList = new ArrayList<>();
        List<String> keyIdList = this.cardDatabase.listNames(cardId);
        for (String keyId : keyIdList) {
            int status;
            try {
                status = this.cardDatabase.getKeyIndex(cardId, keyId);
            } catch (IllegalArgumentException e) {
                continue;
            }
            if (status != Status.UNUSED_ACTIVE.getValue()) {
                keysToDiscard.add(keyId);
            }
        }
        if (keyBlobList != null) {
            for (CardTransactionState sukBlobInfo : keyBlobList) {
                // Pads the ATC to four hex digits: ATC 26 gives "1a", base.substring(2) adds "00",
                // and the result is "001a". An ATC above 0xFFFF or below zero yields more than
                // four digits, and substring then throws.
                String rawAtcString = Integer.toHexString(sukBlobInfo.getAtc());
                String base = "0000";
                StringBuilder normalizedHexBuilder = new StringBuilder();
                normalizedHexBuilder.append(base.substring(rawAtcString.length()));
                normalizedHexBuilder.append(rawAtcString);
                String atcHexString = normalizedHexBuilder.toString();
                // For card id C and ATC 26 the key id is C + "001a" + "000000", so the ids of one
                // card differ only in the ATC part.
                String composedKeyId = cardId + atcHexString + "000000";
                String createdTimestamp = DateUtils2.format(new Date(System.currentTimeMillis()));
                // The wrapper reports the composed id, and the record reuses the same timestamp,
                // so the stored key JSON and its record agree.
                CardTransactionState wrapperInfo = new SingleUseKeyWrapper(this, composedKeyId, sukBlobInfo, createdTimestamp);
                kibList.add(new ReplenishRecord(this, cardId, composedKeyId, wrapperInfo, createdTimestamp));
            }
            // The current card JSON is passed along unchanged with the key changes.
            String cardJson = this.cardDatabase.getKey(cardId);
            this.cardDatabase.storeTransactions(cardId, keysToDiscard, cardJson, kibList);
        }
        this.listener.onReplenishSucceeded(cardId, keyBlobList != null ? keyBlobList.size() : 0);
    }

    /**
     * Returns null rather than throwing for a null or empty id, for an id with no decrypted data,
     * and when decryption fails with a GeneralSecurityException.
     */
    @Override
    public PaymentCard findCard(String cardId) throws RolloverInProgressException {
        if (this.rolloverInProgress) {
            throw new RolloverInProgressException("Rollover in progress");
        }
        PaymentCard paymentCardResult = null;
        if (!TextUtils.isEmpty(cardId)) {
            try {
                byte[] cardData = this.cardDatabase.decrypt(cardId);
                if (cardData != null) {
                    paymentCardResult = this.cardBuilder.withCardJson(cardData).withCardId(cardId).build();
                }
            } catch (GeneralSecurityException e) {
                // card data that cannot be read yields no card
            }
        }
        return paymentCardResult;
    }

    @Override
    public void onChangeCardMobilePinStarted(String cardId, String requestUid) {
        this.listener.onChangeCardMobilePinStarted(cardId, requestUid);
    }

    @Override
    public void onChangeCardPinFailed(String cardId, int lastOperation, String reason, String message, Exception ex) {
        this.listener.onChangeCardPinFailed(cardId, lastOperation, reason, message, ex);
    }

    /**
     * Discards this card's active unused keys before relaying success.
     */
    @Override
    public void onChangeCardPinSucceeded(String cardId) {
        discardUnusedKeys(cardId);
        this.listener.onChangeCardPinSucceeded(cardId);
    }

    @Override
    public void onChangeWalletMobilePinStarted(String requestUid) {
        this.listener.onChangeWalletMobilePinStarted(requestUid);
    }

    @Override
    public void onChangeWalletPinFailed(int operationType, String errorCode, String errorDetail, Exception exception) {
        this.listener.onChangeWalletPinFailed(operationType, errorCode, errorDetail, exception);
    }

    /**
     * Discards the active unused keys of every card before relaying success.
     */
    @Override
    public void onChangeWalletPinSucceeded() {
        discardAllCardKeys();
        this.listener.onChangeWalletPinSucceeded();
    }

    @Override
    public void onGetSystemHealthFailed(String message, String errorCode, Exception exception) {
        this.listener.onGetSystemHealthFailed(message, errorCode, exception);
    }

    @Override
    public void onGetSystemHealthSucceeded() {
        this.listener.onGetSystemHealthSucceeded();
    }

    @Override
    public void onGetTaskStatusFailed(String message, String errorCode, Exception exception) {
        this.listener.onGetTaskStatusFailed(message, errorCode, exception);
    }

    @Override
    public void onGetTaskStatusSucceeded(String message) {
        this.listener.onGetTaskStatusSucceeded(message);
    }

    @Override
    public void onReProvisionStarted(String requestUid) {
        this.listener.onReProvisionStarted(requestUid);
    }

    @Override
    public void onRequestSessionFailed(String message, String errorCode, Exception exception) {
        this.listener.onRequestSessionFailed(message, errorCode, exception);
    }

    @Override
    public void onSetCardPinFailed(String message, int operationType, String errorCode, String errorDetail, Exception exception) {
        this.listener.onSetCardPinFailed(message, operationType, errorCode, errorDetail, exception);
    }

    /**
     * Discards this card's active unused keys before relaying success.
     */
    @Override
    public void onSetCardPinSucceeded(String cardId) {
        discardUnusedKeys(cardId);
        this.listener.onSetCardPinSucceeded(cardId);
    }

    @Override
    public void onSetWalletPinFailed(int operationType, String errorCode, String errorDetail, Exception ex) {
        this.listener.onSetWalletPinFailed(operationType, errorCode, errorDetail, ex);
    }

    /**
     * Discards the active unused keys of every card before relaying success.
     */
    @Override
    public void onSetWalletPinSucceeded() {
        discardAllCardKeys();
        this.listener.onSetWalletPinSucceeded();
    }

    /**
     * Reported as a provision failure; the card id is not passed on.
     */
    @Override
    public void onSetCardMobilePinFailed(String cardId, String errorCode, String errorDetail, Exception ex) {
        this.listener.onProvisionFailed(errorCode, errorDetail, ex);
    }

    /**
     * Proceeds only when cardLevelPinMode is true and otherwise throws IllegalStateException; keys
     * are marked discarded rather than deleted, and the cards stay stored.
     */
    @Override
    public void clearAll() throws RolloverInProgressException {
        if (!this.cardLevelPinMode) {
            throw new IllegalStateException("Cannot delete all transactions whilst in Card Level Pin Mode");
        }
        discardAllCardKeys();
    }
}

/*
 * Describes one newly received key for CryptoStore.storeTransactions, as built in
 * DigitizedCardManager.onCardsRetrieved. It pairs the composed key id and the creation timestamp
 * with the wrapped key, always reports UNUSED_ACTIVE as its status, and takes its ATC from the
 * wrapped key.
 */
package chip;

import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import app.payment.card2.CardTransactionState;
import keystore.TransactionInfo;

final class ReplenishRecord implements TransactionInfo {

    private DigitizedCardManager mciWalletStorageManager;
    private String cardId;
    private String keyId;
    private CardTransactionState rawKey;
    private String timestamp;

    ReplenishRecord(DigitizedCardManager mciwalletstoragemanager, String cardId, String keyId, CardTransactionState singleUseKeyInfo, String timestamp) {
        this.mciWalletStorageManager = mciwalletstoragemanager;
        this.cardId = cardId;
        this.keyId = keyId;
        this.rawKey = singleUseKeyInfo;
        this.timestamp = timestamp;
    }

    @Override
    public final String getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final int getStatusValue() {
        return SingleUseKeyStatus.Status.UNUSED_ACTIVE.getValue();
    }

    @Override
    public final byte[] getEncodedKey() {
        // Serializes the wrapped key afresh on each call, so the stored JSON carries the wrapper's
        // id, application data and hash.
        return SingleUseKey.toJson(this.rawKey);
    }

    @Override
    public final String getKeyId() {
        return this.keyId;
    }

    @Override
    public final int getAtc() {
        return this.rawKey.getAtc();
    }
}

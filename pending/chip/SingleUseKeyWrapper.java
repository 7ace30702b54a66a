/*
 * Presents a received single-use key under the id that DigitizedCardManager.onCardsRetrieved
 * composes. Most getters pass straight through to the wrapped key, but getId returns the composed
 * id, and getApplicationData and getHash return fixed hex constants. When ReplenishRecord
 * serializes the wrapper through SingleUseKey.toJson, these substituted values are the ones that
 * reach the stored JSON.
 */
package chip;

import app.codec3.ByteArrayBuffer;
import app.payment.card2.CardTransactionState;

final class SingleUseKeyWrapper  implements CardTransactionState {

    private DigitizedCardManager mciWalletStorageManager;
    private String keyId;
    private CardTransactionState rawKey;
    private String timestamp;

    SingleUseKeyWrapper(DigitizedCardManager mciwalletstoragemanager, String keyId, CardTransactionState singleUseKeyInfo, String timestamp) {
        this.mciWalletStorageManager = mciwalletstoragemanager;
        this.keyId = keyId;
        this.rawKey = singleUseKeyInfo;
        this.timestamp = timestamp;
    }

    @Override
    public final byte[] getUnpredictableNumber() {
        return this.rawKey.getUnpredictableNumber();
    }

    @Override
    public final byte[] getCryptogram() {
        return this.rawKey.getCryptogram();
    }

    @Override
    public final byte[] getIssuerData() {
        return this.rawKey.getIssuerData();
    }

    @Override
    public final byte[] getCardholderData() {
        return this.rawKey.getCardholderData();
    }

    @Override
    public final byte[] getDataAuthCode() {
        return this.rawKey.getDataAuthCode();
    }

    /**
     * Returns the same fixed value whatever the wrapped key holds.
     */
    @Override
    public final byte[] getApplicationData() {
        return ByteArrayBuffer.fromHex("56").getBytes();
    }

    @Override
    public final int getAtc() {
        return this.rawKey.getAtc();
    }

    @Override
    public final byte[] getHash() {
        return ByteArrayBuffer.fromHex("0000").getBytes();
    }

    @Override
    public final String getId() {
        return this.keyId;
    }

    @Override
    public final byte[] getSignedData() {
        return this.rawKey.getSignedData();
    }

    @Override
    public final byte[] getIccData() {
        return this.rawKey.getIccData();
    }

    /**
     * Does nothing, so resetting the wrapper leaves the wrapped key's arrays intact.
     */
    @Override
    public void reset() {

    }
}

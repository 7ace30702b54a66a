/*
 * Stores and reloads a device's encrypted key set through a CryptoStore. setIdentity writes the
 * encrypted DEK, MAC and transport keys under the key set id with the labels DEK_KEY, MAC_KEY and
 * TRANSPORT_KEY, and records the server URL. getIdentity reads the same three labels back and
 * wraps them in a KeySetParams. isEnabled uses getIdentity to report whether a complete key set is
 * present. Writes and reads share one lock.
 */
package chip;

import android.text.TextUtils;
import app.payment.crypto.PaymentSession;
import app.payment.model.EncryptedDek;
import app.payment.model.KeySetParams;
import com.sylatix.mpsdk.utils.Utils;
import java.security.GeneralSecurityException;
import java.util.regex.Pattern;
import keystore.CryptoStore;
import log.mpsdk.Logger2;

public class KeySetRepository implements PaymentSession {
    /**
     * This lock is static, so store access is serialized across every instance, not only within
     * one repository.
     */
    private static final Object lock = new Object();
    private CryptoStore storage;

    private Logger2 logger = Logger2.getInstance("SDK | " + KeySetRepository.class.getName());

    public KeySetRepository(CryptoStore _storage) { this.storage = _storage; }

    @Override
    public String getValue() { return storage.getVersion(); }

    @Override
    public void setIdentity(final KeySetParams keyParams, String rootUrl) throws GeneralSecurityException {
        keyParams.getKeySetId();
        Utils.fromByteArrayToHexString(keyParams.getEncryptedDek().getBytes());
        Utils.fromByteArrayToHexString(keyParams.getEncryptedMacKey().getBytes());
        Utils.fromByteArrayToHexString(keyParams.getEncryptedTransportKey().getBytes());

        synchronized (lock) {
            // getIdentity asks for these exact labels, so the two places must change together.
            storage.storeKey(keyParams.getKeySetId(), "DEK_KEY", keyParams.getEncryptedDek());
            storage.storeKey(keyParams.getKeySetId(), "MAC_KEY", keyParams.getEncryptedMacKey());
            storage.storeKey(keyParams.getKeySetId(), "TRANSPORT_KEY", keyParams.getEncryptedTransportKey());

            // default to https when the url carries no protocol
            if (!Pattern.matches("(\\W*((?i)https?(?-i))\\W*:\\/\\/?).*$", rootUrl)) {
                rootUrl = "https://" + rootUrl;
            }
            storage.setServerUrl(rootUrl);
        }
    }

    @Override
    public boolean isEnabled() {
        try {
            KeySetParams keySetParams = getIdentity();
            if (keySetParams == null) {
                return false;
            }

            // True only when the key set id is non-empty and all three encrypted keys are present.
            // A load failure lands in the catch and yields false.
            return !TextUtils.isEmpty(keySetParams.getKeySetId()) &&
                    keySetParams.getEncryptedMacKey() != null &&
                    keySetParams.getEncryptedTransportKey() != null &&
                    keySetParams.getEncryptedDek() != null;
        } catch (GeneralSecurityException e) {
            // keys could not be loaded
        }

        return false;
    }

    @Override
    public KeySetParams getIdentity() throws GeneralSecurityException {
        synchronized (lock) {
            // The key set id comes from storage.getDeviceId(). An empty or null value means
            // nothing is stored and gives null.
            final String keySetId = storage.getDeviceId();
            if (TextUtils.isEmpty(keySetId)) {
                return null;
            }

            final EncryptedDek encryptedDek = storage.getDek(keySetId, "DEK_KEY");
            Utils.fromByteArrayToHexString(encryptedDek.getBytes());

            final EncryptedDek encryptedMacKey = storage.getDek(keySetId, "MAC_KEY");
            Utils.fromByteArrayToHexString(encryptedMacKey.getBytes());

            final EncryptedDek encryptedTransportKey = storage.getDek(keySetId, "TRANSPORT_KEY");
            Utils.fromByteArrayToHexString(encryptedTransportKey.getBytes());

            // The returned object holds the values read under the lock and never rereads the
            // store.
            return new KeySetParams() {
                @Override
                public String getKeySetId() {
                    return keySetId;
                }

                @Override
                public EncryptedDek getEncryptedDek() {
                    return encryptedDek;
                }

                @Override
                public EncryptedDek getEncryptedMacKey() {
                    return encryptedMacKey;
                }

                @Override
                public EncryptedDek getEncryptedTransportKey() {
                    return encryptedTransportKey;
                }
            };
        }
    }
}

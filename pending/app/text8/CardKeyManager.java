package app.text8;

import app.events2.EventBus;
import app.security2.SecureCharsKt;
import com.google.android.gms.common.util.Hex;
import com.sylatix.mpsdk.componentinterface.RolloverInProgressException;
import encoding.CharConversion;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import keys.ByteSupplier;
import keys.CipherText;
import keys.EncryptedKeySetSource;
import keyset.EncryptedKeySet;
import payment.wallet.WalletComponents;

/**
 * Holds the collaborators for wallet key import, reset, unwrapping and local secret storage. Every
 * public operation first posts a numeric event to EventBus.
 */
public final class CardKeyManager {
    private final WalletDataEncryptor tokenizer;
    private final SourceIdProvider deviceInfo;
    private final TaskQueue rolloverManager;
    private final PaymentSdkInitializer rolloverHandler;
    private final HandlerHolder keystore;
    private final AesCipher keyFactory;
    private final SettingsStore cardRepository;

    /**
     * The encrypted device id is written to cardRepository before the key set is checked. That
     * write remains even when a check below throws.
     */
    public final void importKeys(CryptoKeyHolder keySet) {
        EventBus.post(4793);
        EventBus.post(4792);
        String deviceId = deviceInfo.getSourceId();
        CipherText cipherText = AesCipher.encryptText(deviceId);
        ByteSupplier encryptedDeviceId = tokenizer.encrypt(cipherText);
        cardRepository.setAccountKey(encryptedDeviceId);
        EventBus.post(4794);

        // Each failed check replaces the message; the last one found is thrown.
        EncryptedKeySetSource key = keySet.getKey();
        String message = null;
        if (key == null) {
            String a = StringDecoder.unescapeUnicode(new EncodedTextOne2().toString());
            message = StringDecoder.xorWithKey(a);
        }
        if (key.getEncryptedDek() == null) {
            String a = StringDecoder.unescapeUnicode(new ByteTextEpsilon().toString());
            message = StringDecoder.xorWithKey(a);
        }
        if (key.getEncryptedMacKey() == null) {
            String a = StringDecoder.unescapeUnicode(new EncodedTextMacKey().toString());
            message = StringDecoder.xorWithKey(a);
        }
        if (key.getEncryptedTransportKey() == null) {
            String a = StringDecoder.unescapeUnicode(new EncodedTextTransportKey().toString());
            message = StringDecoder.xorWithKey(a);
        }
        // The password is read before the collected message is tested, so a missing password is
        // also reported through that message.
        char[] password = keySet.getChars();
        if (password == null) {
            String a = StringDecoder.unescapeUnicode(new EncodedTextPassword().toString());
            message = StringDecoder.xorWithKey(a);
        }
        if (message != null) {
            throw new IllegalStateException(message);
        }
        // Only GeneralSecurityException is converted here. It is rethrown as IllegalStateException
        // carrying just the message text, without the original as its cause.
        try {
            WalletComponents components = keystore.getHandler();
            components.keys().importKeys(key, new String(password));
        } catch (GeneralSecurityException e) {
            String errorMessage = e.getMessage();
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Clears the queue, SDK storage, database, stored keys and SDK state in that order. An
     * exception from any step skips every step after it, including reinitialization.
     */
    public final void resetState(boolean reinitialize) throws RolloverInProgressException {
        EventBus.post(4786);
        WalletComponents components = keystore.getHandler();
        rolloverManager.clear();
        components.storage().clear();
        components.database().wipe();
        cardRepository.clearKeys();
        components.reset();
        // When false, the components stay reset and are not initialized again here.
        if (reinitialize) {
            rolloverHandler.reinitialize();
        }
    }

    /**
     * A null password means no PinEncryptingProvider is created and null is passed to unwrapKeys.
     */
    public final KeyValuePair unwrapKeys(byte[] blob, char[] password) throws GeneralSecurityException {
        EventBus.post(4787);
        PinEncryptingProvider pinProvider = null;
        if (password != null) {
            EventBus.post(4788);
            pinProvider = new PinEncryptingProvider(this, password);
        }
        WalletComponents components = keystore.getHandler();
        EncryptedKeySet result = components.keys().unwrapKeys(blob, pinProvider);
        char[] payload = CharConversion.toChars(result.getMeta().getData());
        String firstValue = new String(payload);
        // The second value is filled only when a password was given, so the returned pair holds
        // null there otherwise.
        String secondValue = null;
        if (password != null) {
            char[] payload2 = CharConversion.toChars(result.getKeys().getData());
            secondValue = new String(payload2);
        }
        return new KeyValuePair(firstValue, secondValue);
    }

    /**
     * The first array is stored as cache bytes and the second as the payload. Swapping the
     * arguments swaps what is stored.
     */
    public final void storeSecrets(char[] chars, char[] chars2) {
        EventBus.post(4791);
        cardRepository.setCacheBytes(SecureCharsKt.encodeCharsToBytes(chars));
        cardRepository.setPayload(SecureCharsKt.encodeCharsToBytes(chars2));
    }

    public CardKeyManager(HandlerHolder keystore, SettingsStore cardRepository, AesCipher keyFactory, WalletDataEncryptor tokenizer, SourceIdProvider deviceInfo, TaskQueue rolloverManager, PaymentSdkInitializer rolloverHandler) {
        this.keystore = keystore;
        this.cardRepository = cardRepository;
        this.keyFactory = keyFactory;
        this.tokenizer = tokenizer;
        this.deviceInfo = deviceInfo;
        this.rolloverManager = rolloverManager;
        this.rolloverHandler = rolloverHandler;
    }

    /**
     * The algorithm name is decoded at run time. MessageDigest.getInstance throws
     * NoSuchAlgorithmException if the platform does not support it.
     */
    public static String digestHex(byte[] data) throws NoSuchAlgorithmException {
        EventBus.post(4790);
        String a = StringDecoder.unescapeUnicode(new EncodedTextDigest().toString());
        String algorithm = StringDecoder.xorWithKey(a);
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        digest.update(data);
        byte[] hash = digest.digest();
        // Each digest byte becomes two uppercase hex characters, so a 20-byte digest gives 40
        // characters.
        return Hex.bytesToStringUppercase(hash);
    }

    /**
     * Static accessor that returns the instance's field as stored.
     */
    public static final WalletDataEncryptor getTokenizer(CardKeyManager manager) {
        return manager.tokenizer;
    }

    public static final AesCipher getKeyFactory(CardKeyManager manager) {
        return manager.keyFactory;
    }
}

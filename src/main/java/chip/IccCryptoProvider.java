package chip;

import app.codec3.ByteArrayBuffer;
import app.codec3.ByteUtils;
import app.payment.crypto.TransactionCrypto;
import app.payment.model.IccPrivateKeyCrt;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeysContext;
import com.sylatix.mchipengine.walletinterface.walletexceptions.MchipCrtComponentMissingException;
import com.sylatix.mchipengine.walletinterface.walletexceptions.MchipEngineNoValidCredentialsException;
import com.sylatix.mpsdk.utils.Utils;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import log.mpsdk.Logger2;
import payment.wallet.CredentialsProvider;
import pdfBase64.SessionKeys;
import requestCallback.IccCryptoApi;

/**
 * selectCredentials must run before either cryptogram method. Until then credentials is null, and
 * reading its keys throws NullPointerException.
 */
public class IccCryptoProvider implements IccCryptoApi {
    private TransactionCrypto crypto;
    private IccPrivateKeyCrt keyStore;
    private EncryptedKeys credentials;
    private TransactionCrypto.CryptogramPair cryptogramPair;
    private CredentialsProvider credentialSource;

    public IccCryptoProvider(TransactionCrypto txCrypto, CredentialsProvider store, IccPrivateKeyCrt crtParams) {
        Logger2.getInstance("SDK | " + IccCryptoProvider.class.getName());
        this.crypto = txCrypto;
        this.credentialSource = store;
        this.keyStore = crtParams;
    }

    /**
     * Returns null when signing throws GeneralSecurityException, so callers must check the result.
     */
    private ByteArrayBuffer buildDynamicData(ByteArrayBuffer data, ByteArrayBuffer key) {
        data.toHexString();
        key.toHexString();
        try {
            byte[] signed = crypto.buildSignedDynamicApplicationData(
                    new byte[]{(byte) 0x6a},
                    new byte[]{(byte) -68},
                    new byte[]{5, 1, 38},
                    data.getBytes(),
                    new IccPrivateKeyCrt(key.getBytes()));
            return ByteArrayBuffer.wrap(signed);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * The first pass sizes the output and the second copies the items in order. Both passes must
     * iterate items identically, and an empty input gives a zero-length buffer.
     */
    private static ByteArrayBuffer concatTlv(Iterable<ByteArrayBuffer> items) {
        int totalLength = 0;
        for (ByteArrayBuffer item : items) {
            totalLength += item.getLength();
        }
        ByteArrayBuffer result = ByteArrayBuffer.allocate(totalLength);
        int position = 0;
        for (ByteArrayBuffer item : items) {
            result.writeAt(position, item.getBytes());
            position += item.getLength();
        }
        return result;
    }

    @Override
    public byte[] generateCrtCryptogram(byte[] keyOrDebug, byte tag, byte[] indices, byte[] slotA,
                                        byte[] slotB, byte[] slotC, byte[] rawSlots) throws MchipCrtComponentMissingException {
        Utils.fromByteArrayToHexString(new byte[]{tag});
        Utils.fromByteArrayToHexString(indices);
        Utils.fromByteArrayToHexString(slotA);
        Utils.fromByteArrayToHexString(slotB);
        Utils.fromByteArrayToHexString(slotC);
        Utils.fromByteArrayToHexString(rawSlots);
        int nLength;
        // A GeneralSecurityException gives null, while any RuntimeException from key
        // initialization becomes MchipCrtComponentMissingException.
        try {
            nLength = crypto.initIccKey(keyStore);
        } catch (GeneralSecurityException e) {
            return null;
        } catch (RuntimeException e) {
            throw new MchipCrtComponentMissingException("Error initializing ICC Crt components");
        }
        Utils.fromByteArrayToHexString(slotA);
        Utils.fromByteArrayToHexString(slotB);
        byte[] combined;
        // slotA may be null or empty, but slotB must be non-null. The hash input is slotA followed
        // by slotB, so 3 + 5 bytes give an 8-byte array.
        if (slotA == null || slotA.length <= 0) {
            combined = new byte[slotB.length];
            System.arraycopy(slotB, 0, combined, 0, slotB.length);
        } else {
            combined = new byte[slotA.length + slotB.length];
            System.arraycopy(slotA, 0, combined, 0, slotA.length);
            System.arraycopy(slotB, 0, combined, slotA.length, slotB.length);
        }
        byte[] shaDigest = sha1(combined);
        ByteArrayBuffer sha = ByteArrayBuffer.wrap(shaDigest);
        // Zeroes the hash input right after hashing.
        ByteUtils.wipe(combined);
        ByteUtils.wipe(shaDigest);
        sha.toHexString();
        sha.toHexString();

        ByteArrayBuffer firstSlot = ByteArrayBuffer.fromByte(tag);
        ByteArrayBuffer secondSlot = ByteArrayBuffer.wrap(indices);
        ByteArrayBuffer fifthSlot = ByteArrayBuffer.wrap(rawSlots);
        firstSlot.toHexString();
        secondSlot.toHexString();
        sha.toHexString();
        fifthSlot.toHexString();

        // For example, nLength 128 gives 65 padding bytes. nLength must be at least 63 for the
        // size to be non-negative.
        int paddingLength = nLength - 63;
        ByteArrayBuffer padding = ByteArrayBuffer.allocate(paddingLength);
        byte paddingByte = (byte) 187;
        padding.fill(paddingByte);
        // Segment order is fixed: tag, indices, digest, padding, raw slots. concatTlv keeps this
        // order.
        List<ByteArrayBuffer> tlvSegments = new ArrayList<>();
        tlvSegments.add(firstSlot);
        tlvSegments.add(secondSlot);
        tlvSegments.add(sha);
        tlvSegments.add(padding);
        tlvSegments.add(fifthSlot);
        ByteArrayBuffer concatenated = concatTlv(tlvSegments);
        concatenated.toHexString();
        concatenated.toHexString();
        ByteArrayBuffer keyBuffer = ByteArrayBuffer.wrap(keyOrDebug);
        // The keyOrDebug bytes become the signing key, and a signing failure comes back as null.
        ByteArrayBuffer signed = buildDynamicData(concatenated, keyBuffer);
        if (signed != null) {
            signed.toHexString();
            return signed.getBytes();
        } else {
            return null;
        }
    }

    /**
     * Builds both cryptograms on the first call after selectCredentials and reuses them on later
     * calls, so transactionData is only used on that first call. The fourth key goes first and the
     * third key second. Any type other than MD or UMD gets 8 fresh random bytes.
     */
    @Override
    public byte[] generateAcCryptogram(byte[] transactionData, KeyType type) {
        if (cryptogramPair == null) {
            byte[] keyA = credentials.getFourthKey();
            byte[] keyB = credentials.getThirdKey();
            try {
                ByteArrayBuffer.wrap(keyA);
                ByteArrayBuffer.wrap(keyB);
                ByteArrayBuffer.wrap(transactionData);
                cryptogramPair = crypto.buildGenerateAcCryptograms(
                        transactionData,
                        new IccPrivateKeyCrt(keyA),
                        new IccPrivateKeyCrt(keyB));
            } catch (GeneralSecurityException e) {
                return null;
            }
        }
        if (type == KeyType.MD) {
            byte[] cryptogram = cryptogramPair.getMdCryptogram();
            Utils.fromByteArrayToHexString(cryptogram);
            return cryptogram;
        } else if (type == KeyType.UMD) {
            byte[] cryptogram = cryptogramPair.getUmdCryptogram();
            Utils.fromByteArrayToHexString(cryptogram);
            return cryptogram;
        } else {
            byte[] random = ByteUtils.randomBytes(8);
            Utils.fromByteArrayToHexString(random);
            return random;
        }
    }

    @Override
    public byte[] computeCcCryptogram(byte[] handle, KeyType keyType) {
        Utils.fromByteArrayToHexString(handle);
        if (cryptogramPair == null) {
            byte[] keyA = credentials.getFourthKey();
            byte[] keyB = credentials.getThirdKey();
            try {
                Utils.fromByteArrayToHexString(keyA);
                Utils.fromByteArrayToHexString(keyB);
                Utils.fromByteArrayToHexString(handle);
                cryptogramPair = crypto.buildComputeCcCryptograms(
                        handle,
                        new IccPrivateKeyCrt(keyA),
                        new IccPrivateKeyCrt(keyB));
            } catch (GeneralSecurityException e) {
                return null;
            }
        }
        switch (keyType) {
            case MD: {
                byte[] cryptogram = cryptogramPair.getMdCryptogram();
                Utils.fromByteArrayToHexString(cryptogram);
                return cryptogram;
            }
            case UMD: {
                byte[] cryptogram = cryptogramPair.getUmdCryptogram();
                Utils.fromByteArrayToHexString(cryptogram);
                return cryptogram;
            }
            case RANDOM: {
                byte[] random = ByteUtils.randomBytes(8);
                Utils.fromByteArrayToHexString(random);
                return random;
            }
            default:
                return null;
        }
    }

    @Override
    public SessionKeys selectCredentials(KeysContext context, CredentialsScope scope)
            throws MchipEngineNoValidCredentialsException {
        // Clears the cached pair and keys first, so a failed lookup leaves nothing from the
        // previous selection.
        cryptogramPair = null;
        credentials = null;
        // Only VALID_CONTEXT uses scope, and every other context falls back to the default
        // credentials.
        if (context == KeysContext.VALID_CONTEXT) {
            credentials = credentialSource.getKeysFor(scope);
        } else {
            credentials = credentialSource.getKeys();
        }
        if (credentials == null) {
            throw new MchipEngineNoValidCredentialsException("Credentials not available");
        }
        // These getters read the credentials field on every call, so a later selectCredentials
        // changes what this object returns.
        SessionKeys sessionKeys = new SessionKeys() {
            @Override
            public final byte[] getSecondKey() {
                return credentials.getSecondKey();
            }

            @Override
            public final byte[] getAtc() {
                return credentials.getFirstKey();
            }
        };

        byte[] atc = sessionKeys.getAtc();
        Utils.fromByteArrayToHexString(atc);
        byte[] secondKey = sessionKeys.getSecondKey();
        Utils.fromByteArrayToHexString(secondKey);
        return sessionKeys;
    }

    public byte[] sha1(byte[] data) {
        return crypto.sha1(data);
    }

    @Override
    public byte[] sha256(byte[] data) {
        return crypto.sha256(data);
    }
}

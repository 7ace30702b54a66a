package app.payment.crypto;

import java.security.GeneralSecurityException;

import app.payment.model.IccPrivateKeyCrt;

/**
 * Cryptography algorithms used for transactions.
 */
public interface TransactionCrypto {

    /**
     * Builds the signed dynamic application data with the supplied parameters.
     */
    byte[] buildSignedDynamicApplicationData(byte[] ICCDataDO,
                                             byte[] AECDO,
                                             byte[] UnprotectedDO,
                                             byte[] AMDO,
                                             IccPrivateKeyCrt iccKey) throws GeneralSecurityException;

    /**
     * Builds the Compute CC cryptograms for the supplied data with the supplied keys.
     */
    CryptogramPair buildComputeCcCryptograms(byte[] DSCDOLdata, IccPrivateKeyCrt firstKey, IccPrivateKeyCrt secondKey) throws GeneralSecurityException;

    /**
     * Builds the Generate AC cryptograms for the supplied data with the supplied keys.
     */
    CryptogramPair buildGenerateAcCryptograms(byte[] DSCDOLdata, IccPrivateKeyCrt firstKey, IccPrivateKeyCrt secondKey) throws GeneralSecurityException;

    /**
     * Derives a session key from the single use key.
     */
    IccPrivateKeyCrt deriveSessionKeyFromSingleUseKey(PinChange oldPinPara, IccPrivateKeyCrt singleUseKey)
            throws GeneralSecurityException;

    /**
     * Encrypts the supplied session key.
     */
    IccPrivateKeyCrt encryptSessionKey(byte[] sessionKey);

    /**
     * Prepares the given key for later cryptogram building; the meaning of the returned int is
     * left to implementations.
     */
    int initIccKey(IccPrivateKeyCrt iccPrivateKeyCrt) throws GeneralSecurityException;

    /**
     * SHA-256 digest of the input, always 32 bytes long.
     */
    byte[] sha256(byte[] data);

    /**
     * SHA-1 digest of the input, always 20 bytes long.
     */
    byte[] sha1(byte[] data);

    /**
     * Result from the building of transaction cryptograms.
     */
    interface CryptogramPair {

        /**
         * One of the two cryptograms produced together by a single build call.
         */
        byte[] getUmdCryptogram();

        /**
         * The other cryptogram of the same pair.
         */
        byte[] getMdCryptogram();

    }
}

package app.payment.crypto;

import java.security.GeneralSecurityException;

import app.payment.model.EncryptedBlob;

/**
 * cryptography algorithms for storage of data to the database.
 *
 */
public interface StorageCrypto {

    /**
     * Encrypts data for storage to the database.
     *
     * @param inData the data to be encrypted.
     * @return the {@link EncryptedBlob}, for storage.
     * @throws GeneralSecurityException if security issues occur.
     */
    EncryptedBlob encryptDataForStorage(byte[] inData) throws GeneralSecurityException;

    /**
     * Decrypt encrypted data for use in memory.
     *
     * @param encryptedDataForStorage {@link EncryptedBlob} data retrieved from storage.
     * @return the raw data, for use.
     * @throws GeneralSecurityException if security issues occur.
     */
    byte[] unencryptStoredDataForUse(EncryptedBlob encryptedDataForStorage) throws
            GeneralSecurityException;

    /**
     * generates the Mac over the given data array.
     *
     * @param inData the data to be signed .
     * @return the calculated mac
     * @throws GeneralSecurityException if security issues occur.
     */
    byte[] generateMac(byte[] inData) throws GeneralSecurityException;

    /**
     * check MAC code and return the status.
     *
     * @param macToCheck   the mac to check.
     * @param signedToCheck the signed data.
     * @return {@code true} if the mac is valid, otherwise {@code false};
     * @throws GeneralSecurityException if security issues occur.
     */
    boolean isMacValid(byte[] macToCheck, byte[] signedToCheck) throws GeneralSecurityException;
}

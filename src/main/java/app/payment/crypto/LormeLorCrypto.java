package app.payment.crypto;

import java.security.GeneralSecurityException;

import app.payment.model.EncryptedKey;
import app.payment.model.RemoteServiceMessage;
import app.payment.model.ByteSupplier;
import app.payment.model.EncryptedBlock;
import app.payment.model.EncryptedDek;
import app.payment.model.IccKekData;
import app.payment.model.IccPrivateKeyCrt;
import app.payment.model.SessionMeta;

/**
 * Cryptography algorithms used for Remote Management Rest services encryption.
 */
public interface LormeLorCrypto {

    /**
     * Exchange Rgk for RmKek.
     *
     * @param RGK   the remote general key.
     * @param RMKEK the remote management key encryption key.
     * @return an {@link EncryptedDek}.
     */
    EncryptedDek exchangeRgkForRmKek(EncryptedDek RGK, EncryptedKey RMKEK)
            throws GeneralSecurityException;

    /**
     * Encrypt pin block with dek.
     *
     * @param DEK the DEK.
     * @param PPI the device identity.
     * @param UPB the user pin block.
     * @return an {@link EncryptedBlock}
     */
    EncryptedBlock encryptPinBlockWithDek(EncryptedDek DEK, DeviceIdentity PPI, ByteSupplier UPB)
            throws GeneralSecurityException;

    /**
     * Build the service request
     *
     * @param RDEK        the RDEK
     * @param DEK         the DEK
     * @param UAIDU       the UAIDU
     * @param PPI         the device identity
     * @param sessionCode the session context.
     * @param counter     the message counter
     * @return {@link RemoteServiceMessage}
     */
    RemoteServiceMessage buildRemoteServiceRequest(EncryptedDek RDEK, EncryptedDek DEK, byte[] UAIDU, DeviceIdentity PPI, SessionContext sessionCode, int counter) throws GeneralSecurityException;

    /**
     * Generate encrypted rgk.
     *
     * @return an {@link EncryptedDek}.
     */
    EncryptedDek generateEncryptedRgk() throws GeneralSecurityException;

    /**
     * Create signed rgk.
     *
     * @param rdek      rdek data.
     * @param authMeans authentication means data.
     * @return the signed rgk, an {@link SessionMeta}.
     */
    SessionMeta createSignedRgk(EncryptedDek rdek, byte[] authMeans) throws GeneralSecurityException;

    /**
     * Decrypt pushed remote data.
     *
     * @param rgk  the rgk data.
     * @param rdek the rdek data.
     * @param cdu  cdu data.
     * @return the decrypted data
     * @throws GeneralSecurityException if security issues occur.
     */
    byte[] decryptPushedRemoteData(EncryptedDek rgk, EncryptedDek rdek, byte[] cdu) throws GeneralSecurityException;

    /**
     * Exchange dek for local dek.
     *
     * @param dek       the dek data.
     * @param localDEKn the data for the local DEKN.
     * @return the IccPrivateKeyCrt.
     */
    IccPrivateKeyCrt exchangeDekForLocalDek(EncryptedBlock dek, EncryptedDek localDEKn) throws GeneralSecurityException;

    /**
     * Decrypt the remote service response.
     *
     * @param rgk                  the rgk data.
     * @param rdek                 the data for rdek.
     * @param serviceResponse      the response from the service.
     * @param lormeLorCode the session context.
     * @return a byte array of service data.
     * @throws GeneralSecurityException if security issues occur.
     */
    byte[] decryptRemoteServiceResponse(EncryptedDek rgk, EncryptedDek rdek, RemoteServiceMessage serviceResponse, SessionContext lormeLorCode) throws GeneralSecurityException;

    /**
     * Calculate the authentication code.
     */
    byte[] calculateAuthenticationCode(SessionContext sessionCode, byte[] deviceFingerPrint, DeviceIdentity sortOrder) throws GeneralSecurityException;

    /**
     * Exchange ICC KEK for local dek.
     */
    IccPrivateKeyCrt exchangeIccKekForLocalDek(EncryptedBlock iccKekEncrypted, EncryptedDek localDEKn, IccKekData iccKekData) throws GeneralSecurityException;

    /**
     * Encrypt pin block with rgk.
     */
    EncryptedKey encryptPinBlockWithRgk(EncryptedDek RGK, DeviceIdentity PPI, ByteSupplier UPB) throws GeneralSecurityException;

    /**
     * Retrieve {@link IccPrivateKeyCrt} using local dek.
     * @param ruadu the encrypted dek
     * @param locIdn the encrypted block.
     * @return IccPrivateKeyCrt
     */
    IccPrivateKeyCrt getLocalDekEncryptedIdn(EncryptedDek ruadu, EncryptedBlock locIdn) throws GeneralSecurityException;
}

package app.payment.crypto;

import java.security.GeneralSecurityException;

import app.payment.model.EncryptedDek;
import app.payment.model.IccPrivateKeyCrt;

/**
 * Cryptography algorithms used for wallet upgrades.
 */
public interface UpgradeCrypto {

    /**
     * Encrypts the given data using the local Dek.
     *
     * @param encryptedWalletDekModulus the encrypted wallet modulus.
     * @return an {@link IccPrivateKeyCrt}.
     * @throws GeneralSecurityException if security issues occur.
     */
    IccPrivateKeyCrt encryptDataUsingLocalDekKey(byte[] encryptedWalletDekModulus)
            throws GeneralSecurityException;

    /**
     * Encrypts the given data using the remote Kek.
     *
     * @param iccPrivateKeyCrtModulus modulus data.
     * @return an {@link EncryptedDek}.
     * @throws GeneralSecurityException if security issues occur.
     */
    EncryptedDek encryptDataUsingRemoteKekKey(byte[] iccPrivateKeyCrtModulus)
            throws GeneralSecurityException;
}

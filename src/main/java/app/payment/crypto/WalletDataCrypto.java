package app.payment.crypto;

import app.payment.model.ByteSupplier;
import app.payment.model.WalletData;

/**
 * Cryptography algorithms used for wallet data encryption.
 */
public interface WalletDataCrypto {

    /**
     * Encrypts the wallet data.
     *
     * @param dataForWdk the data that needs to be encrypted.
     * @return the encrypted data.
     */
    ByteSupplier encryptWalletData(WalletData dataForWdk);

}

package app.payment.crypto;

/**
 * Provides access to the different crypto modules.
 */
public interface CryptoProvider {

    /**
     * Returns the local database cryptography module.
     *
     * @return a {@link StorageCrypto}.
     */
    StorageCrypto getDatabaseCrypto();

    /**
     * Returns the transactions cryptography module.
     *
     * @return a {@link TransactionCrypto}.
     */
    TransactionCrypto getTransactionCrypto();

    /**
     * Returns the wallet upgrade cryptography module.
     *
     * @return a {@link UpgradeCrypto}.
     */
    UpgradeCrypto getDatabaseUpgradeCrypto();

    /**
     * Returns the crypto module that provides access to the Remote Management algorithms.
     *
     * @return a {@link LormeLorCrypto}.
     */
    LormeLorCrypto getLormeLorCrypto();

    /**
     * Erases the cryptography parameters.
     *
     * @return {@code true} if the cryptography parameters have been wiped.
     */
    boolean wipeCryptoParameters();

    /**
     * Gets cryptography module.
     *
     * @return {@link WalletDataCrypto}.
     */
    WalletDataCrypto getWalletDataCrypto();

}

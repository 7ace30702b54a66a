package app.payment.model;

/**
 * The wallet's data as the crypto provider encrypts it (WalletDataCrypto.encryptWalletData). No
 * caller reads it here; it is passed on as it is.
 */
public interface WalletData {
}

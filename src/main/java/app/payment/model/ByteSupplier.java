package app.payment.model;

/**
 * Bytes handed between the wallet and its crypto provider (an encrypted PIN, the encrypted device
 * fingerprint, encrypted wallet data). No caller reads it here; it is passed on as it is.
 */
public interface ByteSupplier {
}

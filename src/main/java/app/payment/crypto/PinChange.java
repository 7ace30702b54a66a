package app.payment.crypto;

import app.payment.model.ByteSupplier;

/**
 * Represents a change of PIN for the payment app.
 */
public interface PinChange {

    /**
     * @return the new PIN encrypted.
     */
    ByteSupplier getEncryptedNewPin();

    /**
     * @return the current PIN encrypted.
     */
    ByteSupplier getEncryptedCurrentPin();

}

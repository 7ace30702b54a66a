package app.payment.crypto;

import java.security.GeneralSecurityException;

import app.payment.model.ByteSupplier;

/**
 * Device identity data.
 */
public interface DeviceIdentity {

    /**
     * Get encrypted device fingerprint.
     */
    ByteSupplier getEncryptedDeviceFingerPrint() throws GeneralSecurityException;

    /**
     * Get payment app provider.
     */
    byte[] getPaymentAppProviderId() throws GeneralSecurityException;

    /**
     * Get payment app instance id.
     */
    byte[] getPaymentAppInstanceId() throws GeneralSecurityException;

}

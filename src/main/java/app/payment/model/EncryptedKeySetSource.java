package app.payment.model;

/**
 * A mobile key set as provisioned: its id and its three keys encrypted for the remote-management
 * server (text8 KeySetAdapter wraps the McbpMobileKeys so).
 */
public interface EncryptedKeySetSource {

    String getKeySetId();

    EncryptedKey getEncryptedDek();

    EncryptedKey getEncryptedMacKey();

    EncryptedKey getEncryptedTransportKey();
}

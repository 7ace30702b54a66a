package app.payment.model;

/**
 * The mobile key set: its id and its three keys (data encryption, MAC, transport), as
 * KeySetRepository stores and loads them.
 */
public interface KeySetParams {

    String getKeySetId();

    EncryptedDek getEncryptedDek();

    EncryptedDek getEncryptedMacKey();

    EncryptedDek getEncryptedTransportKey();
}

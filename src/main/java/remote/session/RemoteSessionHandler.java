/*
 * Initializes from an encrypted key-set source and opens sessions from bytes and a PinChange, each
 * able to fail with GeneralSecurityException.
 */
package remote.session;

import java.security.GeneralSecurityException;

import app.payment.crypto.PinChange;
import app.payment.model.EncryptedKeySetSource;

public interface RemoteSessionHandler {
    void initialize(EncryptedKeySetSource encryptedKeySetSource, String value) throws GeneralSecurityException;

    SessionPair openSession(byte[] data, PinChange pinChange) throws GeneralSecurityException;
}

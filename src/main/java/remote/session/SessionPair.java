/*
 * Bundles the encrypted keys and session metadata that openSession returns.
 */
package remote.session;

import app.payment.model.EncryptedKey;
import app.payment.model.SessionMeta;

public interface SessionPair {
    EncryptedKey getKeys();

    SessionMeta getMeta();
}

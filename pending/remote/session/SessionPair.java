package remote.session;

import app.payment.keys.EncryptedKey;
import app.payment.keys.SessionMeta;

/**
 * Pairs encrypted keys with the metadata of the session they belong to.
 */
public interface SessionPair {
    EncryptedKey getKeys();

    SessionMeta getMeta();
}

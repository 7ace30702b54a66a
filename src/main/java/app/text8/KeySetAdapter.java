/*
 * Adapts an McbpMobileKeys object to the EncryptedKeySetSource interface. Each key getter wraps
 * the matching value in a new EncryptedKey on every call. The key set id is passed through
 * unchanged.
 */
package app.text8;

import app.payment.model.EncryptedKey;
import app.payment.model.EncryptedKeySetSource;
import payment.card.McbpMobileKeys;

public final class KeySetAdapter implements EncryptedKeySetSource {

    final McbpMobileKeys keySet;

    KeySetAdapter(McbpMobileKeys keys) {
        super();
        keySet = keys;
    }

    /**
     * Reads keySet on every call, so a change to the underlying keys is reflected in the next
     * call.
     */
    @Override
    public final EncryptedKey getEncryptedDek() {
        return new EncryptedKey(keySet.getDek());
    }

    @Override
    public final EncryptedKey getEncryptedMacKey() {
        return new EncryptedKey(keySet.getMacKey());
    }

    @Override
    public final EncryptedKey getEncryptedTransportKey() {
        return new EncryptedKey(keySet.getTransportKey());
    }

    @Override
    public final String getKeySetId() {
        return keySet.getKeySetId();
    }
}

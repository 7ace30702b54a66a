/*
 * Re-wraps up to three server-encrypted session keys of one credential into locally wrapped keys,
 * using the owner operation's crypto service and the device's encrypted DEK. Each exchangeKeys
 * call overwrites all three stored keys, so callers must read the getters before the next
 * exchange. ReplenishOperation relies on this, calling it twice per credential: once for
 * contactless keys and once for DSRP keys.
 */
package cmsd.requests;

import app.payment.model.EncryptedBlock;
import remote.crypto.EncryptedDek;

import java.security.GeneralSecurityException;

final class CredentialKeyExchanger implements ReplenishOperation.SessionKeys {
    private ReplenishOperation owner;
    private EncryptedDek encryptedDek;
    private byte[] mdSessionKey;
    private byte[] umdSingleUseKey;
    private byte[] umdSessionKey;

    CredentialKeyExchanger(ReplenishOperation owner, EncryptedDek encryptedDek) {
        this.owner = owner;
        this.encryptedDek = encryptedDek;
    }

    @Override
    public final byte[] getUmdSingleUseKey() {
        // Before any exchange has run, the getters return a fresh empty array rather than null.
        return umdSingleUseKey != null ? umdSingleUseKey : new byte[0];
    }

    @Override
    public final byte[] getUmdSessionKey() {
        return umdSessionKey != null ? umdSessionKey : new byte[0];
    }

    @Override
    public final byte[] getMdSessionKey() {
        return mdSessionKey != null ? mdSessionKey : new byte[0];
    }

    @Override
    public final void exchangeKeys(byte[] contactlessMdSessionKey, byte[] contactlessUmdSingleUseKey, byte[] contactlessUmdSessionKey) throws GeneralSecurityException {
        // A null input key stores an empty array, so a missing key never reaches the crypto
        // service and no getter returns null after an exchange.
        if (contactlessMdSessionKey == null) {
            mdSessionKey = new byte[0];
        } else {
            mdSessionKey = owner.context.getRgkService().exchangeDekForLocalDek(new EncryptedBlock(contactlessMdSessionKey), encryptedDek).getData();
        }
        if (contactlessUmdSingleUseKey == null) {
            umdSingleUseKey = new byte[0];
        } else {
            umdSingleUseKey = owner.context.getRgkService().exchangeDekForLocalDek(new EncryptedBlock(contactlessUmdSingleUseKey), encryptedDek).getData();
        }
        if (contactlessUmdSessionKey == null) {
            umdSessionKey = new byte[0];
        } else {
            umdSessionKey = owner.context.getRgkService().exchangeDekForLocalDek(new EncryptedBlock(contactlessUmdSessionKey), encryptedDek).getData();
        }
    }
}

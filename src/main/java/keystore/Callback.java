package keystore;

import app.payment.crypto.UpgradeCrypto;

/**
 * What the key store's database upgrade asks of the SDK: the key data, the upgrade crypto, and
 * the JSON form of a transaction and of a single-use key (the four methods chip
 * UpgradeCryptoProvider implements).
 */
public interface Callback {

    byte[] getKeyData();

    byte[] serializeTransaction(String d, byte[] dolMAC, long t, long am, int o, byte c, byte[] cur);

    byte[] serializeSingleUseKey(String d, byte[] sI, byte[] sCU, byte[] sRPU, byte[] sS, byte[] sRPS,
                                 byte[] sCUB, byte[] sRPB, byte[] idn, int c, byte[] hash);

    UpgradeCrypto getDatabaseUpgradeCrypto();
}

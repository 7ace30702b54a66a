/*
 * Adds a KeyDataParams reference to AsymmetricKey; the boolean is passed up unchanged as the
 * privateKey flag.
 */
package keydata;

import crypto.key.AsymmetricKey;

public class AsymmetricKeyData extends AsymmetricKey {
    private KeyDataParams keyData;

    public AsymmetricKeyData(boolean privateKey, KeyDataParams keyDataParams) {
        super(privateKey);
        this.keyData = keyDataParams;
    }

    public KeyDataParams getKeyData() {
        return this.keyData;
    }
}

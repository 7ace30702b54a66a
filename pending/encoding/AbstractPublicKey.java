package encoding;

import java.io.IOException;

import crypto.key.AsymmetricKey;
import codec.EncodablePublicKey;

/**
 * Base class for public keys that can be encoded to bytes.
 */
public abstract class AbstractPublicKey extends AsymmetricKey implements EncodablePublicKey {

    protected AbstractPublicKey(boolean priv) {
        super(priv);
    }

    /**
     * Subclasses supply the byte encoding and may fail with IOException.
     */
    @Override
    public abstract byte[] getEncoded() throws IOException;

}

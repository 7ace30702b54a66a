/*
 * Reads a raw fixed-length key from a stream: 32 bytes wrapped as a Curve25519PublicKey when
 * constructed with true, otherwise 56 bytes wrapped as a Curve448PrivateKey.
 */
package keys;

import crypto.key.AsymmetricKey;
import keys.core.Curve25519PublicKey;
import keys.core.Curve448PrivateKey;

import streams.StreamUtils;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.crypto.KeyParser;

public class CurveKeyReader implements KeyParser {
    private final boolean isX25519;

    public CurveKeyReader(boolean isX25519) {
        this.isX25519 = isX25519;
    }

    @Override
    public AsymmetricKey readKey(InputStream stream) throws IOException {
        // the key size depends on the curve
        int size;
        if (this.isX25519) {
            size = 32;
        } else {
            size = 56;
        }
        byte[] bytes = new byte[size];
        // Asks for exactly size bytes into the buffer from offset 0, and both key constructors
        // then read from offset 0.
        StreamUtils.readFullyRange(stream, bytes, 0, size);
        if (this.isX25519) {
            return new Curve25519PublicKey(bytes, 0);
        }
        return new Curve448PrivateKey(bytes, 0);
    }
}

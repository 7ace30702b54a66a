/*
 * Reads an RSA public key whose modulus comes from the given RsaKeyParams, taking exactly as many
 * bytes as that modulus needs.
 */
package keys;

import crypto.key.AsymmetricKey;
import keys.core.RsaKeyParams;
import keys.core.RsaPublicKey;

import streams.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

import org.bouncycastle.crypto.KeyParser;

public class PublicKeyReader implements KeyParser {
    private RsaKeyParams keyParams;

    public PublicKeyReader(RsaKeyParams keyParams) {
        this.keyParams = keyParams;
    }

    @Override
    public AsymmetricKey readKey(InputStream stream) throws IOException {
        // key length in bytes, rounded up from the modulus bit length
        int length = (keyParams.getModulus().bitLength() + 7) / 8;
        // A 2048-bit modulus gives (2048 + 7) / 8 = 256 bytes, and a 2049-bit modulus gives 257.
        byte[] bytes = new byte[length];
        StreamUtils.readFullyRange(stream, bytes, 0, length);
        // Signum 1 reads the bytes as an unsigned big-endian number, so a first byte of 0x80 or
        // more still gives a positive value.
        return new RsaPublicKey(new BigInteger(1, bytes), keyParams);
    }
}

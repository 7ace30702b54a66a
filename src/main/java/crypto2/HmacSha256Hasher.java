/*
 * Computes an HMAC-SHA256 over all bytes a SerializationReader holds, using a key fixed at
 * construction. A missing algorithm or a rejected key becomes a VccSystemException.
 */
package crypto2;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.VccSystemException;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

import serialization2.SerializationReader;

public final class HmacSha256Hasher {
    final Mac mac;

    public HmacSha256Hasher(final byte[] key) {
        try {
            mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
        } catch (NoSuchAlgorithmException e) {
            throw new VccSystemException("No crypto algorithm.", e);
        } catch (InvalidKeyException e) {
            throw new VccSystemException("Invalid crypto key.", e);
        }
    }

    public void computeHash(final SerializationReader reader, final byte[] hash) {
        reader.readWith(new Action1<ByteBuffer>() {
            @Override
            public void call(final ByteBuffer element) {
                mac.update(element);
            }
        }, reader.remaining());

        try {
            // doFinal writes the 32-byte tag at offset 0 of hash and resets the Mac for the next
            // call. A hash array shorter than 32 bytes raises ShortBufferException, which is
            // rethrown as VccSystemException.
            mac.doFinal(hash, 0);
        } catch (ShortBufferException e) {
            throw new VccSystemException("Error occured while computing hash", e);
        }
    }
}

/*
 * Static helpers for byte arrays: copy and wipe, both of which accept null, upper-case hex output,
 * and random byte generation.
 */
package app.codec3;

import com.sylatix.mpsdk.utils.Utils;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Random;

public class ByteUtils {

    public static byte[] copyOf(byte[] original) {
        if (original == null) {
            return null;
        }
        byte[] copy = new byte[original.length];
        System.arraycopy(original, 0, copy, 0, original.length);
        return copy;
    }

    public static String toHex(byte[] bytes) {
        return new String(Utils.fromByteArrayToHexString(bytes)).toUpperCase(Locale.ENGLISH);
    }

    public static void wipe(byte[] data) {
        if (data == null) {
            return;
        }
        int length = data.length;
        for (int i = 0; i < length; i++) {
            data[i] = 0;
        }
    }

    public static byte[] randomBytes(int length) {
        // A zero length yields an empty array, and a negative one throws
        // NegativeArraySizeException.
        byte[] buffer = new byte[length];
        try {
            // SHA1PRNG is tried first. If no provider offers it, a default SecureRandom fills the
            // buffer instead.
            Random prng = SecureRandom.getInstance("SHA1PRNG");
            byte[] seed = new byte[1];
            // This one-byte draw is discarded; the buffer is filled by the next call on the same
            // generator.
            prng.nextBytes(seed);
            prng.nextBytes(buffer);
        } catch (NoSuchAlgorithmException e) {
            new SecureRandom().nextBytes(buffer);
        }
        return buffer;
    }
}

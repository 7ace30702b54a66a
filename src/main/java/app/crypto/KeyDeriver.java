/*
 * Derives AES keys with a PBKDF2-style HMAC-SHA1 routine and uses them to encrypt a random secret
 * or to decrypt data. buildCryptoData draws a salt, derives a key from it, builds an IV with
 * CryptoUtils.mixDigest and encrypts a random 32-character string. decryptData repeats the same
 * derivation and IV steps from a password and a salt. Because pbkdf2 and the AES helpers zero
 * their array arguments, arrays still needed later are copied before being passed on.
 */
package app.crypto;

import android.util.Base64;

import com.calnono.one.pl.valsarex.ui.crypto.CryptoData;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class KeyDeriver {
    private static void copyInto(byte[] source, int destPos, byte[] destination) {
        int sourceLength = source.length;
        if (destination.length < sourceLength) {
            throw new RuntimeException("Destination array is too short.");
        }
        int destPos2 = destPos;
        for (int i = 0; i < sourceLength; i++) {
            destination[destPos2] = source[i];
            destPos2++;
        }
    }

    private static void copyRange(byte[] source, int srcPos, byte[] destination, int destPos, int count) {
        int destPos2 = destPos;
        int srcPos2 = srcPos;
        for (int i = 0; i < count; i++) {
            destination[destPos2] = source[srcPos2];
            destPos2++;
            srcPos2++;
        }
    }

    public static CryptoData buildCryptoData(String username, String sessionId) {
        byte[] salt = CryptoUtils.randomBytes(64);
        String encodedSalt = Base64.encodeToString(salt, 2);
        // deriveKey hands the salt to pbkdf2 as its HMAC key, and pbkdf2 zeroes that array, so a
        // copy goes in; the original is wiped here only after it has been encoded.
        byte[] keyExchangeBytes = deriveKey(username, Arrays.copyOf(salt, salt.length));
        // The clone keeps the key bytes, because aesEncrypt zeroes keyExchangeBytes.
        byte[] clonedExchangeBytes = (byte[]) keyExchangeBytes.clone();
        Arrays.fill(salt, (byte) 0);
        byte[] iv = CryptoUtils.mixDigest(username, sessionId, new EncodedConstants().getSecretBytes());
        String encodedPassword = CryptoUtils.randomString(new EncodedConstants().buildKeyString(), 32);
        byte[] encodedPasswordBytes = CryptoUtils.getUtf8Bytes(encodedPassword);
        byte[] encryptedPassword = CryptoUtils.aesEncrypt(encodedPasswordBytes, keyExchangeBytes, iv);
        String encodedPassword2 = Base64.encodeToString(encryptedPassword, 2);
        String exchangeBytes = Base64.encodeToString(clonedExchangeBytes, 2);
        // Passes, in CryptoData's constructor order, the username, the Base64 salt, the Base64
        // ciphertext, the plaintext random string and the Base64 derived key.
        return new CryptoData(username, encodedSalt, encodedPassword2, encodedPassword, exchangeBytes);
    }

    public static String decryptData(String password, String sessionId, byte[] encryptedData, byte[] exchangeBytes) {
        // The same password, salt, sessionId and stored secret as at encryption give the same key
        // and IV; exchangeBytes and encryptedData are zeroed by the calls below.
        byte[] keyExchangeBytes = deriveKey(password, exchangeBytes);
        byte[] iv = CryptoUtils.mixDigest(password, sessionId, new EncodedConstants().getSecretBytes());
        byte[] decryptedData = CryptoUtils.aesDecrypt(encryptedData, keyExchangeBytes, iv);
        return CryptoUtils.toUtf8String(decryptedData);
    }

    public static byte[] pbkdf2(byte[] password, byte[] salt, int iterations, int kdk) throws Exception {
        byte[] derived = new byte[kdk];
        // Each cycle yields one 20-byte HMAC-SHA1 block. For kdk 32, cycle is 2 and the last block
        // supplies 32 - 20 = 12 bytes. For kdk 0 there are no cycles and the result is empty.
        int cycle = (int) Math.ceil(kdk / 20.0d);
        int remainderSize = kdk - ((cycle - 1) * 20);
        byte[] keyCurrent = new byte[salt.length + 4];
        for (int index = 1; index <= cycle; index++) {
            for (int j = 0; j < salt.length; j++) {
                keyCurrent[j] = salt[j];
            }
            // Appends the block index as a 4-byte big-endian integer, so index 2 becomes 00 00 00
            // 02.
            keyCurrent[salt.length] = (byte) (index >> 24);
            keyCurrent[salt.length + 1] = (byte) (index >> 16);
            keyCurrent[salt.length + 2] = (byte) (index >> 8);
            keyCurrent[salt.length + 3] = (byte) index;
            byte[] tempKey = hmacSha1(password, keyCurrent);
            byte[] actualKey = tempKey;
            // Each round applies HMAC to the previous output and XORs it into tempKey. actualKey
            // starts as the same array as tempKey, but it is hashed before tempKey changes and is
            // a new array from then on.
            for (int j2 = 1; j2 < iterations; j2++) {
                actualKey = hmacSha1(password, actualKey);
                xorInto(tempKey, actualKey, tempKey);
            }
            int destinationPos = (index - 1) * 20;
            if (index == cycle) {
                copyRange(tempKey, 0, derived, destinationPos, remainderSize);
            } else {
                copyInto(tempKey, destinationPos, derived);
            }
        }
        // Wipes the caller's password array, which deriveKey fills with the salt.
        Arrays.fill(password, (byte) 0);
        return derived;
    }

    public static byte[] deriveKey(String password, byte[] salt) {
        // The iteration count comes from the password and lies in 2000..2999; the 32-byte output
        // serves as the AES key.
        int iterations = CryptoUtils.truncatedHashCode(password);
        int keySize = 32;
        try {
            return pbkdf2(salt, new EncodedConstants().getSecretBytes(), iterations, keySize);
        } catch (Exception ex) {
            throw new IllegalStateException("Error when deriving PBKDF2 key", ex);
        }
    }

    private static byte[] hmacSha1(byte[] keyBytes, byte[] text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            SecretKeySpec key = new SecretKeySpec(keyBytes, "HmacSHA1");
            try {
                mac.init(key);
                return mac.doFinal(text);
            } catch (InvalidKeyException ex) {
                throw new IllegalStateException(ex);
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes a[i] ^ b[i] for each index of destination, so a and b must be at least that long;
     * destination may be the same array as a.
     */
    private static void xorInto(byte[] a, byte[] b, byte[] destination) {
        for (int i = 0; i < destination.length; i++) {
            destination[i] = (byte) (a[i] ^ b[i]);
        }
    }
}

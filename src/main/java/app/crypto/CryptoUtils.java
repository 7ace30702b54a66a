/*
 * Static helpers for hashing, random generation, joining byte arrays and AES. mixDigest chains
 * concat and md5Checked, truncatedHashCode builds on sha1, and aesEncrypt and aesDecrypt wrap
 * AesCipher and turn its checked exceptions into IllegalStateException. concat and the AES helpers
 * overwrite the arrays they are given, so callers must pass copies of anything they still need.
 */
package app.crypto;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CryptoUtils {
    // Dynamic truncation of the SHA-1 digest, mapped into the range 2000..2999
    public static int truncatedHashCode(String input) {
        try {
            byte[] sha1Bytes = sha1(getUtf8Bytes(input));
            // The index is the low four bits of the last (20th) digest byte, so it lies in 0..15
            // and index + 3 stays within the 20 bytes. Masking the first byte with 127 clears the
            // sign bit, so the value is non-negative and the remainder is 0..999. Example: bytes
            // 00 12 D6 87 give 1234567, and 567 + 2000 returns 2567.
            int index = sha1Bytes[19] & 15;
            int legacyPcCode = ((sha1Bytes[index + 1] & 255) << 16) | ((sha1Bytes[index] & Byte.MAX_VALUE) << 24) | ((sha1Bytes[index + 2] & 255) << 8) | (sha1Bytes[index + 3] & 255);
            return (legacyPcCode % 1000) + 2000;
        } catch (Exception ex) {
            throw new IllegalStateException("Error occurred when executing SHA-1", ex);
        }
    }

    /**
     * Copies left, then right, into a new array and then zero-fills both inputs, so the caller's
     * arrays are wiped; a null argument throws NullPointerException.
     */
    public static byte[] concat(byte[] left, byte[] right) {
        byte[] concatenated = new byte[left.length + right.length];
        System.arraycopy(left, 0, concatenated, 0, left.length);
        System.arraycopy(right, 0, concatenated, left.length, right.length);
        Arrays.fill(left, (byte) 0);
        Arrays.fill(right, (byte) 0);
        return concatenated;
    }

    /**
     * Uses a fresh AesCipher with its default transformation; after a successful decrypt, input,
     * key and iv are all overwritten with zeros.
     */
    public static byte[] aesDecrypt(byte[] input, byte[] key, byte[] iv) {
        try {
            AesCipher glazedAesCipher = new AesCipher(key, iv);
            try {
                byte[] output = glazedAesCipher.decrypt(input);
                Arrays.fill(input, (byte) 0);
                Arrays.fill(key, (byte) 0);
                Arrays.fill(iv, (byte) 0);
                return output;
            } catch (IllegalBlockSizeException ex) {
                throw new IllegalStateException("Illegal block passed to Aes", ex);
            } catch (BadPaddingException ex2) {
                throw new IllegalStateException("Bad padding in Aes", ex2);
            }
        } catch (NoSuchAlgorithmException ex3) {
            throw new IllegalStateException("No algorithm to handle Aes", ex3);
        } catch (NoSuchPaddingException ex4) {
            throw new IllegalStateException("No such padding", ex4);
        } catch (InvalidKeyException ex5) {
            throw new IllegalStateException("Key for Aes is invalid", ex5);
        } catch (InvalidAlgorithmParameterException ex6) {
            throw new IllegalStateException("Algorithm for Aes is incorrect", ex6);
        }
    }

    /**
     * Mirrors aesDecrypt for encryption, including zeroing input, key and iv once the encrypt call
     * has succeeded.
     */
    public static byte[] aesEncrypt(byte[] input, byte[] key, byte[] iv) {
        try {
            AesCipher encryptcryptor = new AesCipher(key, iv);
            try {
                byte[] output = encryptcryptor.encrypt(input);
                Arrays.fill(input, (byte) 0);
                Arrays.fill(key, (byte) 0);
                Arrays.fill(iv, (byte) 0);
                return output;
            } catch (IllegalBlockSizeException ex) {
                throw new IllegalStateException("Illegal block passed to Aes", ex);
            } catch (BadPaddingException ex2) {
                throw new IllegalStateException("Bad padding in Aes", ex2);
            }
        } catch (NoSuchAlgorithmException ex3) {
            throw new IllegalStateException("No algorithm to handle Aes", ex3);
        } catch (NoSuchPaddingException ex4) {
            throw new IllegalStateException("No such padding", ex4);
        } catch (InvalidKeyException ex5) {
            throw new IllegalStateException("Key for Aes is invalid", ex5);
        } catch (InvalidAlgorithmParameterException ex6) {
            throw new IllegalStateException("Algorithm for Aes is incorrect", ex6);
        }
    }

    public static byte[] getUtf8Bytes(String utf8String) {
        // Charset.forName accepts "UTF8" as an alias of UTF-8; a null string throws
        // NullPointerException.
        return utf8String.getBytes(Charset.forName("UTF8"));
    }

    public static byte[] mixDigest(String password, String sessionId, byte[] secretKey) {
        // Computes md5(md5(password bytes + secretKey) + sessionId bytes), a 16-byte result that
        // callers use as an AES IV. Both concat calls wipe their inputs, secretKey included.
        return md5Checked(concat(md5Checked(concat(getUtf8Bytes(password), secretKey)), getUtf8Bytes(sessionId)));
    }

    public static byte[] randomBytes(int count) {
        byte[] randomBytes = new byte[count];
        // A new SecureRandom fills the array on each call; count 0 gives an empty array, and a
        // negative count throws NegativeArraySizeException.
        new SecureRandom().nextBytes(randomBytes);
        return randomBytes;
    }

    public static String randomString(String alphabet, int length) {
        int base = alphabet.length();
        byte[] randomBytes = randomBytes(length);
        StringBuilder resultBuilder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Each random byte, read as 0..255, is reduced modulo the alphabet length: with
            // alphabet "abc", byte 0xC8 is 200, and 200 % 3 = 2 picks 'c'. An empty alphabet with
            // a positive length divides by zero and throws ArithmeticException.
            resultBuilder.append(alphabet.charAt((randomBytes[i] & 255) % base));
        }
        return resultBuilder.toString();
    }

    public static byte[] md5(byte[] input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            return messageDigest.digest(input);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] sha1(byte[] input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            return messageDigest.digest(input);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("No algorithm found to handle SHA-1", e);
        }
    }

    /**
     * md5 already wraps NoSuchAlgorithmException, so a failure here reaches the caller as two
     * nested IllegalStateExceptions, the outer one naming MD5.
     */
    public static byte[] md5Checked(byte[] input) {
        try {
            return md5(input);
        } catch (Exception ex) {
            throw new IllegalStateException("No algorithm to handle MD5", ex);
        }
    }

    public static String toUtf8String(byte[] utf8Data) {
        return new String(utf8Data, Charset.forName("UTF8"));
    }
}

/*
 * Wraps a pair of JCE ciphers, built once from one AES key and IV, so callers can encrypt or
 * decrypt whole messages without handling cipher setup. The constructor initializes both ciphers.
 * Each encrypt or decrypt call is a single doFinal, after which that cipher is ready for the next
 * message with the same key and IV.
 */
package app.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private Cipher decryptCipher;
    private Cipher encryptCipher;
    private SecretKeySpec key;
    private AlgorithmParameterSpec ivSpec;

    /**
     * Defaults to CBC with PKCS7 padding; whichever transformation is named must be offered by an
     * installed provider, or getInstance throws NoSuchAlgorithmException or
     * NoSuchPaddingException.
     */
    public AesCipher(byte[] key, byte[] iv) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {
        this(key, iv, "AES/CBC/PKCS7Padding");
    }

    public AesCipher(byte[] key, byte[] iv, String cipherName) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {
        this.ivSpec = new IvParameterSpec(iv);
        this.key = new SecretKeySpec(key, "AES");
        this.encryptCipher = Cipher.getInstance(cipherName);
        this.decryptCipher = Cipher.getInstance(cipherName);
        // Mode 1 is Cipher.ENCRYPT_MODE and mode 2 is Cipher.DECRYPT_MODE; a key length AES does
        // not accept, or a CBC IV that is not 16 bytes, makes init throw.
        this.encryptCipher.init(1, this.key, this.ivSpec);
        this.decryptCipher.init(2, this.key, this.ivSpec);
    }

    public byte[] decrypt(byte[] cipherText) throws IllegalBlockSizeException, BadPaddingException {
        return this.decryptCipher.doFinal(cipherText);
    }

    public byte[] encrypt(byte[] plainText) throws IllegalBlockSizeException, BadPaddingException {
        return this.encryptCipher.doFinal(plainText);
    }
}

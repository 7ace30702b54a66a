/*
 * Holds the AES key and one CBC cipher with PKCS5 padding for the encrypt and decrypt subclasses.
 * A failure to obtain the cipher becomes a VccSystemException.
 */
package crypto2;

import com.zennotor.vcc.android.VccSystemException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherBase {
    protected final SecretKeySpec keySpec;
    protected final Cipher cipher;

    protected AesCipherBase(byte[] key) {
        keySpec = new SecretKeySpec(key, "AES/CBC/PKCS5Padding");

        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        }
        catch (Exception e) {
            throw new VccSystemException("Unable to create AESEncrypt", e);
        }
    }
}

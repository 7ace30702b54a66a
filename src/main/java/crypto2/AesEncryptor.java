/*
 * Encrypts all bytes a SerializationReader holds into a SerializationWriter with the inherited
 * AES/CBC cipher. The cipher is re-initialized with the given IV on each call, so calls on one
 * instance must not overlap.
 */
package crypto2;

import com.zennotor.util.Action1;
import com.zennotor.vcc.shared.security.VccSecurityException;

import java.nio.ByteBuffer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import serialization2.SerializationReader;
import serialization2.SerializationWriter;

public class AesEncryptor extends AesCipherBase {
    public AesEncryptor(byte[] key) {
        super(key);
    }

    public void encrypt(final byte[] iv, final SerializationReader reader, final SerializationWriter writer) throws VccSecurityException {
        try {
            IvParameterSpec spec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, spec);
        } catch (Exception e) {
            throw new VccSecurityException("Unable to create AESManager", e);
        }

        reader.readWith(new Action1<ByteBuffer>() {
            @Override
            public void call(final ByteBuffer buffer) {
                // Space comes from getOutputSize, which counts PKCS5 padding. For example, 20
                // plain bytes need 32, and 16 bytes also need 32 because a whole block of padding
                // is added.
                writer.writeWith(new Action1<ByteBuffer>() {
                    @Override
                    public void call(final ByteBuffer buffer2) {
                        try {
                            cipher.doFinal(buffer, buffer2);
                        } catch (Exception e) {
                            throw new VccSecurityException("Unable to create AESManager", e);
                        }
                    }
                }, cipher.getOutputSize(buffer.remaining()));
            }
        }, reader.remaining());
    }
}

/*
 * Decrypts everything a SerializationReader holds into a SerializationWriter, using the inherited
 * AES/CBC cipher in a single doFinal pass.
 */
package crypto2;

import com.zennotor.util.Action1;
import com.zennotor.vcc.shared.security.VccSecurityException;

import java.nio.ByteBuffer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import serialization2.SerializationReader;
import serialization2.SerializationWriter;

public class AesDecryptor extends AesCipherBase
{
    public AesDecryptor(byte[] key)
    {
        super(key);
    }

    public void decrypt(final byte[] iv, final SerializationReader reader, final SerializationWriter writer)
    {
        final IvParameterSpec spec = new IvParameterSpec(iv);

        try
        {
            // The shared cipher is re-initialized with this IV on every call, so calls on one
            // instance must not overlap. An IV that is not 16 bytes, or a key the cipher rejects,
            // fails here and is wrapped in VccSecurityException.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, spec);
        }
        catch (Exception e)
        {
            throw new VccSecurityException("Unable to create AESManager", e);
        }

        reader.readWith(new Action1<ByteBuffer>()
        {
            @Override
            public void call(final ByteBuffer buffer)
            {
                // Output space comes from getOutputSize, which is an upper bound. For 32
                // ciphertext bytes it reserves at most 32, and stripping the PKCS5 padding leaves
                // 16 to 31 plaintext bytes.
                writer.writeWith(new Action1<ByteBuffer>()
                {
                    @Override
                    public void call(final ByteBuffer buffer1)
                    {
                        try
                        {
                            cipher.doFinal(buffer, buffer1);
                        }
                        catch (Exception e)
                        {
                            throw new VccSecurityException("Unable to create AESManager", e);
                        }
                    }
                }, cipher.getOutputSize(buffer.remaining()));
            }
        }, reader.remaining());
    }
}

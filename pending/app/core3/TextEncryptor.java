package app.core3;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts bytes under a key derived from a char[] password. The result is Base64 of salt,
 * separator, IV, separator and ciphertext, with each part Base64-encoded on its own. Every public
 * method locks on the instance.
 */
public final class TextEncryptor {
    private final Placeholder encoder;
    private final int iterations;
    private final int keyLength;
    private final SecureRandom random;
    private final String separator;

    public TextEncryptor(Placeholder encoder) {
        // The separator is decoded once, here. decrypt splits on the same field, so both
        // directions always see identical separator text.
        String separatorText = new StringLiteralTen().toString();
        this.separator = StringCodec.xorDecode(StringCodec.decodeEscapes(separatorText));
        this.encoder = encoder;
        this.iterations = 1024;
        this.keyLength = BitSizes.toBitSize(2);
        this.random = new SecureRandom();
    }

    /**
     * Turns the password chars into bytes with a fixed charset. The caller owns the returned copy.
     */
    private byte[] encodePassword(char[] cArr) {
        CharBuffer wrap = CharBuffer.wrap(cArr);
        String charsetName = new CharsetNameString().toString();
        ByteBuffer encode = Charset.forName(StringCodec.xorDecode(StringCodec.decodeEscapes(charsetName))).encode(wrap);
        // Only position to limit holds encoded bytes, and the backing array can be longer than
        // that.
        byte[] copyOfRange = Arrays.copyOfRange(encode.array(), encode.position(), encode.limit());
        // overwrite the encoded password left in the buffer
        this.random.nextBytes(encode.array());
        return copyOfRange;
    }

    public final synchronized String encrypt(char[] cArr, byte[] bs)
            throws InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        SecureRandom secureRandom = new SecureRandom();
        // Salt length follows the key length: a 256-bit key gives 256 / 8 = 32 salt bytes.
        byte bArr[] = new byte[(this.keyLength / 8)];
        secureRandom.nextBytes(bArr);
        // The KDF and the output both use these bytes, so decrypt receives the same salt that
        // built the key.
        byte[] bytes = new String(bArr).getBytes();
        CounterModeKeyDerivation counterModeKeyDerivation = new CounterModeKeyDerivation(new Sha512Digest());
        // The digest and iteration count must match decrypt, or earlier output no longer decrypts.
        counterModeKeyDerivation.init(encodePassword(cArr), bytes, this.iterations);
        byte[] data = counterModeKeyDerivation.deriveBytes(this.keyLength).getData();
        String keyAlgorithm = new KeyAlgorithmString().toString();
        SecretKeySpec secretKeySpec = new SecretKeySpec(data, StringCodec.xorDecode(StringCodec.decodeEscapes(keyAlgorithm)));
        SecureRandom secureRandom2 = new SecureRandom();

        // A fresh 12-byte IV is drawn on every call, since GCM must not repeat an IV under one
        // key.
        byte[] bArr2 = new byte[12];
        secureRandom2.nextBytes(bArr2);
        String transformation = new EncryptTransformationString().toString();
        Cipher instance = Cipher.getInstance(StringCodec.xorDecode(StringCodec.decodeEscapes(transformation)));
        // Mode 1 is Cipher.ENCRYPT_MODE. doFinal appends the 128-bit tag to the ciphertext.
        instance.init(1, secretKeySpec, new GCMParameterSpec(128, bArr2));
        byte[] doFinal = instance.doFinal(bs);
        Placeholder enc = this.encoder;
        enc.getClass();
        // Flag 0 is Base64.DEFAULT, which wraps lines and ends with a newline. The separator must
        // never occur inside Base64 text.
        String encodeToString = Base64.encodeToString(bytes, 0);
        enc = this.encoder;
        enc.getClass();
        String encodeToString2 = Base64.encodeToString(bArr2, 0);
        enc = this.encoder;
        enc.getClass();
        String encodeToString3 = Base64.encodeToString(doFinal, 0);
        // salt, IV and ciphertext joined by the separator
        StringBuilder sb = new StringBuilder();
        sb.append(encodeToString);
        StringBuilder sb2 = new StringBuilder();
        String separatorValue = this.separator;
        sb2.append(separatorValue);
        sb2.append(encodeToString2);
        sb2.append(separatorValue);
        sb2.append(encodeToString3);
        sb.append(sb2.toString());
        String hmm = sb.toString();
        Placeholder enc2 = this.encoder;
        byte[] bytes2 = hmm.getBytes();
        enc2.getClass();
        // The outer encoding turns the joined parts into one token, which decrypt undoes first.
        return Base64.encodeToString(bytes2, 0);
    }

    /**
     * cArr is the password. cArr2 is the plaintext, turned into bytes with the same charset before
     * encryption.
     */
    public final synchronized String encryptWithPassword(char[] cArr, char[] cArr2)
            throws InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        return encrypt(cArr, encodePassword(cArr2));
    }

    /**
     * The decoded input needs at least three parts, and fewer throw
     * ArrayIndexOutOfBoundsException. A wrong password or altered data fails in doFinal with
     * AEADBadTagException, a BadPaddingException.
     */
    public final synchronized byte[] decrypt(String str, char[] chars)
            throws InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        String transformation;
        Cipher cipher;
        SecretKeySpec secretKeySpec;
        Placeholder enc = this.encoder;
        enc.getClass();
        byte[] bytes = str.getBytes();
        String str2 = this.separator;
        byte[] decode = Base64.decode(bytes, 0);
        str = new String(decode);
        // String.split treats the separator as a regular expression.
        String[] strArr = str.split(str2);
        Placeholder enc2 = this.encoder;
        String str5 = strArr[0];
        enc2.getClass();
        byte[] decode2 = Base64.decode(str5.getBytes(), 0);
        enc2 = this.encoder;
        str5 = strArr[1];
        enc2.getClass();
        decode = Base64.decode(str5.getBytes(), 0);
        enc2 = this.encoder;
        str5 = strArr[2];
        enc2.getClass();
        byte[] decode3 = Base64.decode(str5.getBytes(), 0);
        Sha512Digest sha512Digest = new Sha512Digest();
        CounterModeKeyDerivation counterModeKeyDerivation = new CounterModeKeyDerivation(sha512Digest);
        counterModeKeyDerivation.init(encodePassword(chars), decode2, this.iterations);
        byte[] data = counterModeKeyDerivation.deriveBytes(this.keyLength).getData();
        String keyAlgorithm = new DecryptKeyAlgorithmString().toString();
        secretKeySpec = new SecretKeySpec(data, keyAlgorithm.isEmpty() ? StringCodec.xorDecode(StringCodec.decodeEscapes(keyAlgorithm)) : StringCodec.xorDecode(StringCodec.decodeEscapes(keyAlgorithm)));
        transformation = new DecryptTransformationString().toString();
        cipher = Cipher.getInstance(StringCodec.xorDecode(StringCodec.decodeEscapes(transformation)));
        // Mode 2 is Cipher.DECRYPT_MODE. The tag length must equal the 128 bits used in encrypt.
        cipher.init(2, secretKeySpec, new GCMParameterSpec(128, decode));
        return cipher.doFinal(decode3);
    }
}

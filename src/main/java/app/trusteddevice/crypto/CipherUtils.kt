/*
 * Wraps JCA ciphers for AES-CBC encryption and decryption, and for the RSA PKCS#1 operation that
 * DeviceSigner uses to produce signatures.
 */
package app.trusteddevice.crypto

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CipherUtils {

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    fun decryptAes(message: ByteArray, key: ByteArray): ByteArray {
        // The key length selects AES-128, AES-192 or AES-256 (16, 24 or 32 bytes), and any other
        // length fails in init.
        val keySpec = SecretKeySpec(key, "AES")
        // With NoPadding the message length must be a multiple of 16 bytes. For example, 48 bytes
        // works, but 50 bytes makes doFinal throw IllegalBlockSizeException.
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        // The IV is a zero-filled array of the cipher's block size, which is 16 bytes for AES, and
        // it matches the IV used in encryptAes.
        val cbcParamSpec = IvParameterSpec(ByteArray(cipher.blockSize))
        cipher.init(Cipher.DECRYPT_MODE, keySpec, cbcParamSpec)
        return cipher.doFinal(message)
    }

    fun encryptAes(message: ByteArray, key: ByteArray): ByteArray {
        val keySpec = SecretKeySpec(key, "AES")
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        val cbcParamSpec = IvParameterSpec(ByteArray(cipher.blockSize))
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, cbcParamSpec)
        return cipher.doFinal(message)
    }

    fun encryptRsa(trustedDeviceParameters: ByteArray, privateKey: PrivateKey): ByteArray {
        // With a 2048-bit key, PKCS#1 padding limits the input to 256 − 11 = 245 bytes.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, privateKey)
        return cipher.doFinal(trustedDeviceParameters)
    }

}

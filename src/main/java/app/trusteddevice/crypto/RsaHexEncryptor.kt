/*
 * Encrypts a string with an RSA public key given as a hex modulus and exponent, and returns the
 * ciphertext as hex text.
 */
package app.trusteddevice.crypto

import java.math.BigInteger
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.RSAPublicKeySpec
import java.util.Locale
import javax.crypto.Cipher

object RsaHexEncryptor {

    private val HEX_DIGITS = "".toCharArray()

    /**
     * Splits each byte into its high and low four bits and uses each as an index into HEX_DIGITS,
     * giving two characters per byte. The 0x0F mask keeps sign-extended negative bytes in the
     * range 0..15.
     */
    private fun ByteArray.toHex(): String = buildString(capacity = size * 2) {
        this@toHex.forEach { byte ->
            val value = byte.toInt()
            append(HEX_DIGITS[(value shr 4) and 0x0F])
            append(HEX_DIGITS[value and 0x0F])
        }
    }

    fun encrypt(magic: String, modulusStr: String, exponentStr: String): String {
        val modulus = BigInteger(modulusStr, 16)
        // Both values are parsed as base 16, so the exponent string "010001" gives 65537.
        val exponent = BigInteger(exponentStr, 16)

        val keySpec = RSAPublicKeySpec(modulus, exponent)
        val publicKey: PublicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec)

        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // The string is encoded with the platform default charset. With PKCS#1 padding, the output
        // is as long as the modulus in bytes.
        val cipherText = cipher.doFinal(magic.toByteArray())

        return cipherText.toHex().lowercase(Locale.getDefault())
    }

}

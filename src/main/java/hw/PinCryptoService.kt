/*
 * Derives a 32-byte AES key from a PIN and an app ID through three chained SHA-256 rounds, and
 * uses that key to wrap user keys. One path decrypts a stored user key with the old PIN's key and
 * re-encrypts it with the new PIN's key. The software token path RSA-decrypts the user key, folds
 * its hex form into a shorter hex string, and AES-encrypts the result under the PIN key. The class
 * holds no state, and xorChainInPlace and hexXorFold are the helpers for the derivation and
 * wrapping steps.
 */
package hw

import com.dorrebex.android.toolkit.decodeFromBase64 as decodeToBytes
import com.calnono.one.pl.domain.extensions.hexToBytes
import com.calnono.one.pl.domain.extensions.toHexString
import com.squareup.anvil.annotations.ContributesBinding
import app.trusteddevice.crypto.CipherUtils
import injection.config.AppScope
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.PrivateKey
import java.util.Locale
import javax.crypto.Cipher

@ContributesBinding(
    scope = AppScope::class
)
@AppScope
class PinCryptoService : PinCryptoContract {
    override fun createTrustedDevicePinKey(trustedDeviceAppId: String, pinCreatedByUserAndEnteredInApp: String?): ByteArray {
        // The seed is the PIN (empty if null) followed by the app ID, padded with spaces to at
        // least 32 characters; longer seeds are kept whole.
        val sb = StringBuilder("${pinCreatedByUserAndEnteredInApp.orEmpty()}$trustedDeviceAppId")
            .apply {
                while (this.length < 32) {
                    append(" ")
                }
            }

        // digest() resets the instance, so each round hashes only the hex text of the previous
        // xor-chained digest; the last digest is returned unchained.
        val hash = MessageDigest.getInstance("SHA-256").run {
            update(sb.toString().toByteArray())
            val digest1 = digest()
            // This mutates digest1 before its hex is taken, so the chaining feeds into the next
            // round.
            xorChainInPlace(digest1)

            update(digest1.toHexString().toByteArray())
            val digest2 = digest()
            xorChainInPlace(digest2)

            update(digest2.toHexString().toByteArray())
            digest()
        }
        return hash
    }

    /**
     * Both keys are derived from the same appId, so only the PIN changes between decryption and
     * re-encryption.
     */
    override fun changePinEncryptedKey(
        appId: String,
        oldPin: String,
        newPin: String,
        storedUserKey: String
    ): ByteArray = CipherUtils.encryptAes(
        message = CipherUtils.decryptAes(storedUserKey.decodeToBytes(), createTrustedDevicePinKey(appId, oldPin)),
        key = createTrustedDevicePinKey(appId, newPin)
    )

    override fun createSoftwareTokenEncryptedKey(
        appId: String,
        pin: String,
        softwareTokenPrivateKey: PrivateKey,
        encodedAndEncryptedUserKey: String
    ): ByteArray {
        val userAesKey: ByteArray = decryptSoftwareTokenKey(softwareTokenPrivateKey, encodedAndEncryptedUserKey)
        // Uppercase hex gives letters 'A'-'F', which the fold's arithmetic maps to 10-15.
        val userHexAesKey = userAesKey.toHexString().uppercase(Locale.getDefault())

        //AESKEY CRUCE (1)
        val folded = hexXorFold(userHexAesKey, 2048, 256)
        val pinKey = createTrustedDevicePinKey(appId, pin)
        // folded holds ASCII hex characters, so it goes through String and hexToBytes to become
        // raw key bytes.
        return CipherUtils.encryptAes(String(folded).hexToBytes(), pinKey)
    }

    fun decryptSoftwareTokenKey(
        privateKey: PrivateKey,
        encodedSoftwareTokenKey: String
    ): ByteArray {
        val cipher = Cipher.getInstance("RSA/ECB/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        return cipher.doFinal(encodedSoftwareTokenKey.decodeToBytes())
    }

    // Splits the hex string into equal segments and XORs them digit by digit into the last one.
    fun hexXorFold(hexString: String, privateKeyLength: Int, symmetricKeyLength: Int): ByteArray {
        // With 2048 and 256, N is 8; a 512-character hex string gives l = 64, so the result is 64
        // hex characters, i.e. 32 bytes.
        val N = privateKeyLength / symmetricKeyLength
        val l = hexString.length / N
        // The last segment seeds the accumulator, and earlier segments are XORed into it from back
        // to front.
        val sub = hexString.substring(l * (N - 1))
        var bytes: ByteArray = sub.toByteArray(StandardCharsets.UTF_8)

        for (j in (N - 2) downTo 0) {
            val seg = hexString.substring(l * j, l * (j + 1))
            val bytes1 = seg.toByteArray(StandardCharsets.UTF_8)
            for (a in bytes.indices) {
                var x = bytes[a].toInt()
                var y = bytes1[a].toInt()
                if (Character.isDigit(x)) x -= 0x30
                if (Character.isLetter(x)) x -= 0x37
                if (Character.isDigit(y)) y -= 0x30
                if (Character.isLetter(y)) y -= 0x37
                val c = x xor y
                bytes[a] = (if (c < 0x0A) c + 0x30 else c + 0x37).toByte()
            }
        }
        return bytes
    }

    /**
     * Each byte is XORed with its already updated predecessor, so byte i becomes the XOR of bytes
     * 0..i, e.g. [1,2,4] becomes [1,3,7].
     */
    fun xorChainInPlace(symmetricKey: ByteArray) {
        for (i in 1 until symmetricKey.size) {
            symmetricKey[i] = (symmetricKey[i].toInt() xor symmetricKey[i - 1].toInt()).toByte()
        }
    }
}

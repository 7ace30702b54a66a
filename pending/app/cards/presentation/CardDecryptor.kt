/*
 * Decrypts one card field and pulls a single tagged value out of it. The input is Base64-decoded,
 * RSA-decrypted with the provider's private key, and has a byte-wise XOR chain undone in place.
 * The resulting text is then searched for a <tag><value> pair. A null input, a missing key,
 * another algorithm or no match each give null.
 */
package app.cards.presentation

import android.util.Base64
import cards.movement.repository.AlgorithmNamed
import injection.config.AppScope
import cards.omni.CardsCommonDecoder
import cards.omni.CardsCommonDecoderImpl
import certificate.EncryptionKeyProvider
import com.calnono.one.pl.data.feature.cards.PolandCardAlgorithm
import com.squareup.anvil.annotations.ContributesBinding
import java.security.PrivateKey
import java.util.regex.Pattern
import javax.crypto.Cipher
import kotlin.experimental.xor

/**
 * Anvil binds this class as the CardsCommonDecoder in AppScope, in place of
 * CardsCommonDecoderImpl.
 */
@ContributesBinding(replaces = [CardsCommonDecoderImpl::class], scope = AppScope::class)
public class CardDecryptor(
    private val encryptionProvider: EncryptionKeyProvider
) : CardsCommonDecoder {

    /**
     * Only the DECRYPT_CVV_PAN_BY_PRIVATE_KEY constant is handled; every other algorithm,
     * including null, returns null without decoding anything.
     */
    override fun decryptField(data: String?, algorithm: AlgorithmNamed?, tag: String?): String? =
        if (algorithm is PolandCardAlgorithm && algorithm == PolandCardAlgorithm.DECRYPT_CVV_PAN_BY_PRIVATE_KEY) {
            decryptField(data, tag)
        } else null

    private fun decodeBase64(cryptoTextB64: String) = Base64.decode(cryptoTextB64, Base64.NO_WRAP)
    private fun decryptField(data: String?, tag: String?): String? {
        if (data == null || tag == null) return null
        val decodedBase64 = decodeBase64(data)

        val embeddedData = decryptPayload(decodedBase64) ?: return null

        return extractTagValue(embeddedData, tag)
    }

    private fun decryptRsa(data: ByteArray, key: PrivateKey): ByteArray {
        val cipher = Cipher.getInstance("RSA/ECB/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key)
        return cipher.doFinal(data)
    }

    fun decryptPayload(decodedBase64: ByteArray): String? {
        // A missing key gives null instead of an exception. The RSA output array is then changed
        // in place, since data and rsaDecrypted are the same array.
        val privateKey = encryptionProvider.privateKey ?: return null
        val rsaDecrypted = decryptRsa(decodedBase64, privateKey)
        val data = rsaDecrypted
        // Undo the chained XOR obfuscation, walking from the end towards the start
        for (i in data.size - 2 downTo 1) {
            // Index size-2 down to 1 is XORed with 0x38 and then with its right neighbour, which
            // has already been restored. The last byte is never changed and seeds the chain.
            data[i] = (data[i].toInt() xor 0x38).toByte()
            data[i] = (data[i] xor data[i + 1])
        }
        // Index 0 stays outside the chain; only its top bit is cleared.
        data[0] = (data[0].toInt() and 0x7F).toByte()
        val layer1Result = String(data)
        return layer1Result
    }

    fun extractTagValue(text: String, tag: String): String? {
        // The tag is put into the regex unescaped, and only the first match counts. The value ends
        // at the first '>', so tag A in "<A><xy><B><1>" gives "xy".
        val p = Pattern.compile("<$tag><([^>]*)>")
        val m = p.matcher(text)
        return if (m.find()) m.group(1) else null
    }
}

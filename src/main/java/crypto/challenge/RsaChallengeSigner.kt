/*
 * Builds a challenge response. sign rejects a blank challenge and derives a 32-byte key from
 * randomKey. It then encrypts the shifted challenge bytes with raw RSA under the private key and
 * joins the derived key to the RSA output before applying the imported encode extension.
 */
package crypto.challenge

import injection.config.AppScope
import com.calnono.one.pl.domain.extensions.toHexString as encode
import com.squareup.anvil.annotations.ContributesBinding
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.PrivateKey
import javax.crypto.Cipher
import javax.inject.Inject
import kotlin.experimental.xor

@AppScope
@ContributesBinding(AppScope::class)
class RsaChallengeSigner @Inject constructor() : ChallengeSigner {

    // Folds the four quarters of the random key together, zero-fills the rest and hashes the result.
    fun deriveKey(randomKey: ByteArray): ByteArray {
        // With 16 input bytes quarterLength is 4, so byte 0 becomes r0 xor r4 xor r8 xor r12; any
        // size/4 remainder never enters the fold.
        val intermediateKey = ByteArray(randomKey.size)
        val quarterLength = randomKey.size / 4
        for (i in 0 until quarterLength) {
            intermediateKey[i] = (
                randomKey[i] xor
                    randomKey[i + quarterLength] xor
                    randomKey[i + 2 * quarterLength] xor
                    randomKey[i + 3 * quarterLength]
                )
        }
        intermediateKey.fill(0, quarterLength, randomKey.size)
        // SHA-256 always yields 32 bytes, whatever randomKey's length.
        return MessageDigest.getInstance("SHA-256").digest(intermediateKey)
    }

    override fun sign(randomKey: ByteArray, challenge: String, privateKey: PrivateKey): String {
        if (challenge.isBlank())
            throw InvalidKeyException("challenge is blank")

        val derivedKey = deriveKey(randomKey)
        val signatureInput = challenge.toByteArray(StandardCharsets.UTF_8)
        // Subtracting 0x30 turns the character '7' (0x37) into byte 7.
        for (i in signatureInput.indices) {
            signatureInput[i] = (signatureInput[i] - 0x30).toByte()
        }

        // With NoPadding the input must fit within the key's modulus or doFinal throws; the output
        // is as long as the modulus.
        val cipher = Cipher.getInstance("RSA/ECB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, privateKey)
        val signature = cipher.doFinal(signatureInput)

        // Layout: the 32 derived-key bytes come first, then the signature bytes.
        val result = ByteArray(derivedKey.size + signature.size)
        System.arraycopy(derivedKey, 0, result, 0, derivedKey.size)
        System.arraycopy(signature, 0, result, derivedKey.size, signature.size)
        return result.encode()
    }
}

/*
 * Checks the challenge signature's shape: the hex digest of the folded challenge comes first, and
 * the whole string has a fixed length.
 */
package crypto.challenge

import java.security.InvalidKeyException
import java.security.KeyPairGenerator
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RsaChallengeSignerTest {

    private val signer = RsaChallengeSigner()
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()

    @Test
    fun theSignatureStartsWithTheFoldedKeyHashAndIsHexEncoded() {
        // Expected fold: 1 xor 2 xor 3 xor 4 = 4, followed by three zero bytes, then hashed with
        // SHA-256 to 32 bytes.
        val folded = MessageDigest.getInstance("SHA-256").digest(byteArrayOf((1 xor 2 xor 3 xor 4).toByte(), 0, 0, 0))
        val signed = signer.sign(byteArrayOf(1, 2, 3, 4), "123456", keys.private)

        assertEquals(folded.joinToString("") { "%02X".format(it) }, signed.take(64))
        // The 32 digest bytes plus 128 more bytes, the size of the 1024-bit key, at two hex digits
        // per byte give 320 characters.
        assertEquals(2 * (32 + 128), signed.length)
        assertThrows(InvalidKeyException::class.java) { signer.sign(byteArrayOf(1, 2, 3, 4), " ", keys.private) }
    }
}

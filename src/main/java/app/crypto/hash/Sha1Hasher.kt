/*
 * Computes an uppercase hexadecimal SHA-1 digest of a string's UTF-8 bytes. digest writes each
 * byte as two hex characters, high nibble first, so the 20-byte digest gives 40 characters.
 */
package app.crypto.hash

import java.security.MessageDigest
import java.util.Locale

object Sha1Hasher {
    fun sha1Hex(input: String): String {
        return digest("SHA-1", input).uppercase(Locale.ROOT)
    }

    private fun digest(type: String, input: String): String {
        val digest = MessageDigest.getInstance(type).digest(input.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(digest.size * 2)
        digest.forEach { byte ->
            val value = byte.toInt()
            sb.append("0123456789ABCDEF"[value shr 4 and 0x0F])
            sb.append("0123456789ABCDEF"[value and 0x0F])
        }
        return sb.toString()
    }
}

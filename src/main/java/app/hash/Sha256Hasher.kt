/*
 * Hashes text with SHA-256 and returns the 32-byte digest as 64 uppercase hex characters.
 */
package app.hash

import java.security.MessageDigest

object Sha256Hasher {
    fun hash(text: String): String {
        val messageDigest = MessageDigest.getInstance("SHA-256")
        // Encodes the text as ISO-8859-1, so characters outside that set do not keep distinct
        // bytes.
        val bytes = text.toByteArray(charset("iso-8859-1"))
        messageDigest.update(bytes, 0, bytes.size)
        return toHex(messageDigest.digest())
    }

    private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()
    private fun toHex(bytes: ByteArray): String {
        val chars = CharArray(bytes.size * 2)
        for (index in bytes.indices) {
            val hexIndex = index * 2
            val byte: Int = bytes[index].toInt()
            // Masking after toInt drops the sign extension. For example, byte -1 masks to 0xF0 and
            // shifts to 15, which gives F.
            chars[hexIndex] = HEX_DIGITS[(byte and 0xF0).ushr(4)]
            chars[hexIndex + 1] = HEX_DIGITS[byte and 0xF]
        }
        return String(chars)
    }
}

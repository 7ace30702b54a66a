/*
 * Builds a lowercase hex string from length / 2 SecureRandom bytes, so an odd length such as 7
 * draws 3 bytes.
 */
package common.utils

import com.calnono.one.pl.domain.extensions.toHexString
import java.security.SecureRandom

object RandomHexGenerator {
    fun generateRandomHex(length: Int): String {
        val random = SecureRandom()
        val bytes = ByteArray(length / 2)
        random.nextBytes(bytes)
        return bytes.toHexString().lowercase()
    }
}

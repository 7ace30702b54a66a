/*
 * Creates and restores a secret kept in preferences as uppercase hex, using a KeyVault key under a
 * fixed alias. generateSecret makes sure the key exists, passes a random UUID through
 * decryptContent, stores the hex result with a decoded suffix and returns the characters decoded
 * from that stored string. loadSecret reads the same preference, decodes it the same way, and
 * returns null when nothing is stored. Both hold one per-instance lock, and decodeHexChars is
 * their shared step, turning stored hex into characters through encryptContent with up to three
 * attempts.
 */
package app.core3

import com.google.android.gms.common.util.Hex
import keystore2.KeyVault
import storage3.PreferenceStore
import java.util.UUID

class SecretStore(
    private val keySource: KeyVault,
    private val preferences: PreferenceStore,
) {
    private val keyAlias = decode(unscramble(EncodedStringOne().toString()))

    private val preferenceKey = decode(unscramble(KeyAliasText().toString()))

    init {
        // The decoded value is not kept in any field.
        decode(unscramble(DiscardedLabel().toString()))
    }

    private val lock = Any()

    private fun decodeHexChars(s: String): CharArray? {
        // When s starts with the decoded prefix, ignoring case, a decoded prefix is removed before
        // the hex is parsed.
        val hex = if (s.startsWith(decode(unscramble(PrefixText().toString())), true)) s.removePrefix(decode(unscramble(StringLiteralFour().toString()))) else s

        val bytes = Hex.stringToBytes(hex)

        // Up to three attempts at the key store operation.
        var attempts = 0
        var result: ByteArray? = null
        do {
            attempts += 1
            // A null result counts as a failure and is retried, for up to three calls in total.
            result = this.keySource.encryptContent(this.keyAlias, bytes)
            if (result != null) break
        } while (attempts < 3)

        if (result == null) return null

        val chars = CharArray(result.size)
        var charIndex = 0
        for (byteIndex in result.indices) {
            chars[charIndex++] = result[byteIndex].toInt().toChar()
        }
        return chars
    }

    fun generateSecret(): CharArray {
        synchronized(this.lock) {
            // The key is created only when the alias is absent, so an existing key is reused.
            if (!this.keySource.keyExists(this.keyAlias)) {
                this.keySource.createKey(this.keyAlias, false)
            }

            val uuid = UUID.randomUUID().toString()
            // A null result from the vault aborts generation with an IllegalStateException before
            // anything is stored.
            val sealed = this.keySource.decryptContent(this.keyAlias, uuid.toByteArray(Charsets.UTF_8))
                ?: throw IllegalStateException(decode(unscramble(StringLiteralSix().toString())))

            val stored = Hex.bytesToStringUppercase(sealed) + decode(unscramble(EncodedLabelB().toString()))
            // Overwrites the preference, so a new call replaces any earlier secret.
            this.preferences.putString(this.preferenceKey, stored)

            // The returned characters come from the same decoding path that loadSecret uses on the
            // stored string.
            return this.decodeHexChars(stored) ?: throw IllegalStateException(decode(unscramble(TextDecoderC().toString())))
        }
    }

    fun loadSecret(): CharArray? {
        synchronized(this.lock) {
            val stored = this.preferences.getString(this.preferenceKey, "")
            // An empty or missing preference means no secret is stored, and this is signalled by
            // null rather than an exception.
            if (stored.length == 0) return null

            var attempts = 0
            var chars: CharArray? = null
            do {
                attempts += 1
                // Retries the whole decode up to three times on top of the three vault attempts
                // inside it, so up to nine vault calls can run before the exception.
                chars = this.decodeHexChars(stored)

                if (chars != null) break
            } while (attempts < 3)

            if (chars == null) {
                throw IllegalStateException(decode(unscramble(EncodedTextTwo().toString())))
            }
            return chars
        }
    }
}

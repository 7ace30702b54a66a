/*
 * Builds KeyMaterial from the text and the key and IV chars. Since expiresAt is always null, the
 * password comes from text, and a null text gives an empty array.
 */
package app.core4

class CredentialsInput(
    private val text: String?,
    val keyChars: CharArray?,
    val ivChars: CharArray?,
) {
    private val expiresAt: Long? = null

    fun build(): KeyMaterial {
        return KeyMaterial(
            passwordText = (expiresAt?.toString() ?: text).orEmpty().toCharArray(),
            keyChars = keyChars,
            ivChars = ivChars,
        )
    }
}

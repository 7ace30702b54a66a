/*
 * Holds an optional API error response and compares its reasonCode with codes that are decoded
 * when each exception is built. Every code property runs StringCipher.decodeUnicodeEscapes and
 * then xorWithKey on a table object's string form. The init block runs the same two steps without
 * keeping the result. Properties and the init block run in the order they are written.
 */
package app.core4

import app.api.ApiErrorResponse

class ApiErrorException(
    val error: ApiErrorResponse?,
    message: String?
) : Exception(message) {

    /**
     * These values are computed for each instance, so every throw of this exception repeats the
     * decoding work.
     */
    private val firstErrorCode: String =
        StringCipher.xorWithKey(
            StringCipher.decodeUnicodeEscapes(
                StringBlobB().toString()
            )
        )

    private val secondErrorCode: String =
        StringCipher.xorWithKey(
            StringCipher.decodeUnicodeEscapes(
                MessageTable().toString()
            )
        )

    init {
        // Decoded but not stored.
        StringCipher.xorWithKey(
            StringCipher.decodeUnicodeEscapes(
                EncodedTextB().toString()
            )
        )
    }

    private val fourthErrorCode: String =
        StringCipher.xorWithKey(
            StringCipher.decodeUnicodeEscapes(
                StringFromBytesC().toString()
            )
        )

    private val fifthErrorCode: String =
        StringCipher.xorWithKey(
            StringCipher.decodeUnicodeEscapes(
                TextConstantTwo().toString()
            )
        )

    private val sixthErrorCode: String =
        StringCipher.xorWithKey(
            StringCipher.decodeUnicodeEscapes(
                StringFromBytesE().toString()
            )
        )

    /**
     * False when error is null: the safe call gives null, and the decoded code is a non-null
     * String.
     */
    fun hasFirstErrorCode(): Boolean = error?.reasonCode == firstErrorCode

    /**
     * Same check as hasFirstErrorCode, made against the second decoded code.
     */
    fun hasSecondErrorCode(): Boolean = error?.reasonCode == secondErrorCode

    companion object {
        @JvmField
        val defaultCode: Int = 0
    }
}

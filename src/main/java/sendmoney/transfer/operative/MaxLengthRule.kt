/*
 * Input handler that cuts text down to a maximum length.
 */
package sendmoney.transfer.operative

import inputvalidation.ExceededLengthInputHandler

class MaxLengthRule(
    override val maxLength: Int,
    override val successMessage: String? = null,
    override val errorMessage: String? = null,
) : ExceededLengthInputHandler(maxLength, successMessage, errorMessage) {
    /**
     * Keeps the first maxLength characters, so with maxLength 5, "abcdefg" becomes "abcde".
     * Shorter text passes through unchanged.
     */
    override fun filter(
        previousText: String,
        newText: String,
    ): String =
        if (newText.length > maxLength) {
            newText.substring(
                0,
                maxLength,
            )
        } else {
            newText
        }
}

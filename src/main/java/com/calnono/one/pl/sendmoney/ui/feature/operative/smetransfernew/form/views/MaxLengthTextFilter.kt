package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.views

import inputvalidation.ExceededLengthInputHandler

/**
 * Custom [inputvalidation.ExceededLengthInputHandler] that extends the maximum allowed length by [additionalAllowedCharacters],
 * truncating longer input; with [lockInput] set, any input that makes the text longer is rejected.
 */
class MaxLengthTextFilter(
    private val additionalAllowedCharacters: Int = 0,
    private val lockInput: Boolean = false,
    override val maxLength: Int,
    override val successMessage: String? = null,
    override val errorMessage: String? = null
) : inputvalidation.ExceededLengthInputHandler(maxLength, successMessage, errorMessage) {

    /**
     * The lock is checked first, so with lockInput any longer text is rejected even within the
     * limit. Shorter or equal-length text passes on to the length check.
     */
    override fun filter(previousText: String, newText: String)  =
        when {
            lockInput && newText.length > previousText.length ->
                previousText
            // With maxLength 10 and additionalAllowedCharacters 2, a 15-character input keeps its
            // first 12 characters.
            newText.length > maxLength + additionalAllowedCharacters ->
                newText.substring(0, maxLength + additionalAllowedCharacters)
            else ->
                newText
        }
}

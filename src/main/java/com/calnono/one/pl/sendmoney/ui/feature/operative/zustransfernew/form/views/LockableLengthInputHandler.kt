/*
 * Text-length filter for an input field that either blocks any growth of the text or trims it to a
 * cap. The success and error messages are returned exactly as passed in.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.views

import inputvalidation.ExceededLengthInputHandler

class LockableLengthInputHandler(
    private val additionalAllowedCharacters: Int = 0,
    private val lockInput: Boolean = false,
    override val maxLength: Int,
    private val successMessageValue: String? = null,
    private val errorMessageValue: String? = null
) : ExceededLengthInputHandler(maxLength, successMessageValue, errorMessageValue) {

    override val successMessage: String? get() = successMessageValue

    override val errorMessage: String? get() = errorMessageValue

    // When locked, growing input is rejected; otherwise it is cut to the max length plus the extra allowance.
    override fun filter(previousText: String, newText: String): String {
        return when {
            // Equal-length or shorter edits, such as deletions, still go through while locked.
            lockInput && newText.length > previousText.length -> {
                previousText
            }

            // Example: maxLength 10 and additionalAllowedCharacters 2 cut a 15-character entry to
            // its first 12 characters.
            newText.length > maxLength + additionalAllowedCharacters -> {
                newText.substring(0, maxLength + additionalAllowedCharacters)
            }

            else -> {
                newText
            }
        }
    }
}

/*
 * Input filter that keeps at most maxLength characters of newText and ignores previousText; with
 * maxLength 6, "1234567" becomes "123456".
 */
package com.calnono.one.dalvonia.steps.otp

import inputhandler.InputHandler

class MaxLengthOtpInputValidator(
    private val maxLength: Int,
    override val errorMessage: String? = null,
    override val successMessage: String? = null
) : InputHandler {
    override fun filter(previousText: String, newText: String): String {
        // maxLength must not be negative, or substring throws.
        return if (newText.length > maxLength) {
            newText.substring(0, maxLength)
        } else {
            newText
        }
    }
}

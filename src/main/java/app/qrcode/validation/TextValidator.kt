/*
 * Contract for a yes-or-no validity check on a piece of text.
 */
package app.qrcode.validation

interface TextValidator {
    fun isValid(text: String): Boolean
}

package com.calnono.flame.components.view.v2.input.textinput

/**
 * Sealed, so a when over a message can list Truncated and Regex and needs no else branch.
 */
sealed interface TextInputMessage {
    /**
     * Both variants carry the text, so callers can show it without checking which kind it is.
     */
    val message: String

    /**
     * Truncated message and alert
     *
     * It could be used when the user desired text is truncated, and the user
     * wants to be informed of the final value introduced in the text input field.
     *
     * This message component could be also used to inform the introduced value has
     * changed due to text input configuration, like a currency amount input field.
     */
    data class Truncated(override val message: String) : TextInputMessage

    /**
     * Regex error message
     *
     * It could be used when the user desired text doesn't fit with the text input
     * field regex at first and the user wants to know why the introduced value has changed.
     *
     * And only for alphanumeric text input fields as could be the limit value. If you want
     * to use this message for a value input, please review regex.
     */
    data class Regex(override val message: String) : TextInputMessage
}

package validation

/**
 * What an input rule reports about a text: valid, a required value missing, an empty value, or a
 * message to show (the success message of a text input).
 */
sealed class ValidationError {
    data object Valid : ValidationError()

    data object Required : ValidationError()

    data object Empty : ValidationError()

    data class Message(val message: String) : ValidationError()
}

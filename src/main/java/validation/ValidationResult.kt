package validation

/**
 * What an input's validator says about an accepted value: [Valid], or [Hint] with a message the
 * input shows under the field. A rejected value is the validator's failure, not a result here.
 */
sealed interface ValidationResult {
    data object Valid : ValidationResult
    data class Hint(val message: String) : ValidationResult
}

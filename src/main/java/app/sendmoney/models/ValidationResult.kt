package app.sendmoney.models

/**
 * The outcome of a validation: Valid carries an internal flag, while Invalid carries nothing.
 */
sealed interface ValidationResult {
    data class Valid(val isInternal: Boolean) : ValidationResult
    object Invalid : ValidationResult
}

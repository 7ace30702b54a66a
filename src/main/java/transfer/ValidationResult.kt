/*
 * Validation outcome; ValidInput is its only variant, a singleton.
 */
package transfer

sealed class ValidationResult {
    object ValidInput : ValidationResult()
}

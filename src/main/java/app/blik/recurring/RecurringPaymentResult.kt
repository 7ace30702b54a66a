/*
 * Sealed result type with a single case, the singleton GenericError.
 */
package app.blik.recurring

sealed interface RecurringPaymentResult {
    data object GenericError : RecurringPaymentResult
}

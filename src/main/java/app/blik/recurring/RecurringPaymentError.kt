/*
 * Closed error hierarchy with a single case, the singleton GenericError.
 */
package app.blik.recurring

sealed class RecurringPaymentError {
    data object GenericError : RecurringPaymentError()
}

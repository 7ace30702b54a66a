/*
 * Sealed events for the split payment flow: start, cancel and retry.
 */
package app.sendmoney.models

sealed class SplitPaymentEvent {
    object Start : SplitPaymentEvent()
    object Cancel : SplitPaymentEvent()
    object Retry : SplitPaymentEvent()
}

/*
 * Lists the states a split payment flow can be in, from idle and loading through confirmation,
 * transfer type choice and VAT shortage to completed, cancelled or failed.
 */
package splitpayment

import java.math.BigDecimal

sealed class SplitPaymentDestination {
    object Idle: SplitPaymentDestination()
    object Loading: SplitPaymentDestination()
    object Empty: SplitPaymentDestination()
    data class DestinationConfirmation(val needMobileAuth: Boolean): SplitPaymentDestination()
    data class DestinationTransferTypes(val needMobileAuth: Boolean): SplitPaymentDestination()
    object Ready: SplitPaymentDestination()
    /**
     * shortage falls back to zero when no missing VAT amount is given.
     */
    data class InsufficientVatAmount(val shortage: BigDecimal = BigDecimal.ZERO): SplitPaymentDestination()
    object Completed: SplitPaymentDestination()
    object Cancelled: SplitPaymentDestination()
    object Failed: SplitPaymentDestination()
}

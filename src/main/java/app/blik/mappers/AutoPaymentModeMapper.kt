/*
 * Converts the remote auto-payment mode into the domain recurring-payment mode, mapping the
 * constants A, M and O one to one.
 */
package app.blik.mappers

import com.calnono.one.pl.blik.domain.model.recurringpayments.BlikRecurringPaymentModeModel
import com.calnono.one.pl.data.remote.blik.dto.transactions.AutoPaymentMode

fun toBlikMode(mode: AutoPaymentMode): BlikRecurringPaymentModeModel = mode.mapMode()

private fun AutoPaymentMode.mapMode(): BlikRecurringPaymentModeModel {
    // The when has no else branch, so a new AutoPaymentMode constant will not compile until it is
    // mapped here.
    return when (this) {
        AutoPaymentMode.A -> BlikRecurringPaymentModeModel.A
        AutoPaymentMode.M -> BlikRecurringPaymentModeModel.M
        AutoPaymentMode.O -> BlikRecurringPaymentModeModel.O
    }
}

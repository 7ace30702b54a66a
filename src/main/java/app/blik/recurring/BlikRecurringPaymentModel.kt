/*
 * Holds one recurring payment as an immutable value, with the alias, acquirerId and merchantId
 * that the history request also takes, plus dates, seller display data and optional billing
 * details.
 */
package app.blik.recurring

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionFrequency
import com.calnono.one.pl.blik.domain.model.recurringpayments.BlikRecurringPaymentModeModel
import java.util.Date

data class BlikRecurringPaymentModel(
    val alias: String,
    val acquirerId: Int,
    val merchantId: String,
    val mode: BlikRecurringPaymentModeModel,
    val aliasLabel: String,
    val proposalDate: Date,
    val registrationDate: Date,
    val unregisterDate: Date?,
    val expirationDate: Date?,
    val seller: String,
    val iconName: String,
    val billingAmount: AmountModel?,
    val frequency: BlikRecurringTransactionFrequency?,
    val aliasType: String
)

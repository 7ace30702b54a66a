/*
 * Immutable record for one bill in a six-month bills list, with its amount, last payment date,
 * payment methods and charge account.
 */
package bills

import com.calnono.one.domain.model.common.AmountModel

import java.util.Date

data class BillsAndSubscriptionSixMonthsBillsListModel(
    val id: String,
    val brandName: String,
    val currentMonthAmount: AmountModel,
    val paymentMethods: List<Any>,
    val lastPaymentDate: Date,
    val type: String,
    val chargeAccount: String,
    val situation: String,
    val issuerBIC: String
)

/*
 * Request data for a split-payment availability check; the source account may be null.
 */
package app.sendmoney.models

import com.calnono.one.domain.model.common.AmountModel

data class SplitPaymentAvailabilityRequestData(
    val sourceAccount: SplitPaymentBankAccountModel?,
    val amount: AmountModel,
    val noExpress: Boolean,
    val destinationAccountNumber: String
)

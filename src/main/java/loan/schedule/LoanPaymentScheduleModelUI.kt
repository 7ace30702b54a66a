/*
 * Same payment fields as LoanPaymentScheduleModel, but with the date already rendered as a String.
 */
package loan.schedule

import com.calnono.one.domain.model.common.AmountModel

data class LoanPaymentScheduleModelUI(
    val date: String,
    val amount: AmountModel,
    val principalAmount: AmountModel,
    val interestAmount: AmountModel,
    val balanceAfterPayment: AmountModel
)

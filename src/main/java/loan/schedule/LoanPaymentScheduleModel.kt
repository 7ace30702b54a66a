/*
 * Holds one scheduled loan payment: its Calendar date plus total, principal, interest and
 * remaining balance.
 */
package loan.schedule

import com.calnono.one.domain.model.common.AmountModel
import java.util.Calendar

data class LoanPaymentScheduleModel(
    val date: Calendar,
    val amount: AmountModel,
    val principalAmount: AmountModel,
    val interestAmount: AmountModel,
    val balanceAfterPayment: AmountModel
)

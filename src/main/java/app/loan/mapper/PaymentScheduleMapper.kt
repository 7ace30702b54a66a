/*
 * Converts a payment schedule DTO into a list of schedule entries, one per item and in the same
 * order. All entries share one currency built from the DTO's currency code, and dates are parsed
 * through the injected TimeManager with YYYYMMDD.
 */
package app.loan.mapper

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat.YYYYMMDD
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanPaymentScheduleDTO
import javax.inject.Inject
import loan.schedule.LoanPaymentScheduleModel as LoanPaymentSchedule

class PaymentScheduleMapper @Inject constructor(private val timeManager: TimeManager) {

    @Throws(IllegalArgumentException::class)
    fun toPaymentSchedule(polandLoanPaymentScheduleDTO: PolandLoanPaymentScheduleDTO): List<LoanPaymentSchedule> {
        val currency = CurrencyModel.of(polandLoanPaymentScheduleDTO.currency.currencyCode, "")
        return polandLoanPaymentScheduleDTO.scheduleItems.map {
            // If any item's date fails to parse, the whole call throws IllegalArgumentException
            // with no message and no partial list is returned; an empty item list gives an empty
            // result.
            LoanPaymentSchedule(
                date = timeManager.fromString(it.date, YYYYMMDD)
                    ?: throw IllegalArgumentException(),
                amount = AmountModel(it.amount, currency),
                principalAmount = AmountModel(it.principalAmount, currency),
                interestAmount = AmountModel(it.interestAmount, currency),
                balanceAfterPayment = AmountModel(it.balanceAfterPayment, currency)
            )
        }
    }
}

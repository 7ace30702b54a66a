/*
 * Turns loan payment schedule entries into their UI form. It copies the amounts unchanged and
 * reformats only the date, through TimeManager and the localized strings.
 */
package app.history

import app.datetime.formatCalendar
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import loan.schedule.LoanPaymentScheduleModel as LoanPaymentSchedule
import loan.schedule.LoanPaymentScheduleModelUI as LoanPaymentScheduleUi

class HistoryItemMapper(
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings
) {

    /**
     * Keeps input order and size, so an empty list gives an empty list.
     */
    fun mapItems(items: List<LoanPaymentSchedule>): List<LoanPaymentScheduleUi> =
        items.map { item ->
            with(item) {
                // with(item) makes amount, date and the other fields resolve against the current
                // entry; the date is rendered in the DD_MM_YYYY format.
                LoanPaymentScheduleUi(
                    amount = amount,
                    date = timeManager.formatCalendar(
                        input = date,
                        output = TimeManager.TimeFormat.DD_MM_YYYY,
                        stringLoader = stringLoader,
                    ),
                    balanceAfterPayment = balanceAfterPayment,
                    principalAmount = principalAmount,
                    interestAmount = interestAmount,
                )
            }
        }
}

/*
 * Reads the loan list and one loan account's payment schedules, whose list may be null. Both
 * return Result2 values whose second type parameter is Any.
 */
package app.loan.repository

import app.core.result.Result2
import loan.schedule.LoanSummary as LoanList
import loan.schedule.LoanPaymentScheduleModel as LoanPaymentSchedule

interface LoanRepository {

    fun getLoanList(): Result2<LoanList, Any>

    fun getLoanAccountDetails(
        loanAccount: String,
    ): Result2<List<LoanPaymentSchedule>?, Any>
}

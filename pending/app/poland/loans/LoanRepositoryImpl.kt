package app.poland.loans

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import app.loan.mapper.PaymentScheduleMapper
import app.loan.repository.LoanRepository
import app.loans.remote.PolandLoanRepository
import app.logging.logError
import app.mapping.resolveName
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import loan.schedule.LoanPaymentSchedule
import loan.schedule.LoanPaymentScheduleError
import loan.schedule.LoanSummary
import util.extensions.logTag

@ContributesBinding(scope = Singleton::class)
@Singleton
class LoanRepositoryImpl(
    private val loansDataSource: PolandLoanRepository,
    private val loanLocalDataSource: LoanLocalDataSource,
    private val loansMapper: PaymentScheduleMapper,
) : LoanRepository {

    override fun getLoanList(): Result<LoanSummary, Any> {
        // Always succeeds with the selected loan only; selectedLoan throws if there are no loans.
        return loanLocalDataSource.selectedLoan.run {
            success(
                LoanSummary(
                    loanName = name.resolveName(),
                    loanNumber = number,
                )
            )
        }
    }

    override fun getLoanAccountDetails(
        loanAccount: String
    ): Result<List<LoanPaymentSchedule>?, Any> {
        return when (val loanResult = loansDataSource.getLoanPaymentSchedule(loanAccount)) {
            is Result.Success -> {
                try {
                    // A null payload gives success(null), not a failure.
                    val loan = loanResult.data?.let { loansMapper.toPaymentSchedule(it) }
                    success(loan)
                } catch (e: IllegalArgumentException) {
                    logError(logTag(), e)
                    failure(LoanPaymentScheduleError.InvalidMapping)
                }
            }

            is Result.Failure -> {
                val error = loanResult.error
                // Every remote failure maps to LoanRepositoryError, whatever its cause.
                failure(LoanPaymentScheduleError.LoanRepositoryError)
            }
        }
    }
}

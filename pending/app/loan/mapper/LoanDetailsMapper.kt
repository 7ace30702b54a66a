/*
 * Turns one loan-details DTO into a LoanDetailModel holding exactly one SubLoanModel, reading
 * fields from both the DTO's loanAccountDetails and accountDetails blocks. Every date string is
 * parsed through the injected TimeManager with the YYYYMMDD format. The mapper keeps no state of
 * its own beyond that TimeManager.
 */
package app.loan.mapper

import app.common.mapper.toAmountModel
import app.loan.model.InterestRate
import app.loan.model.LoanDetailModel
import app.loan.model.SubLoanModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat.YYYYMMDD
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanDetailsDTO
import javax.inject.Inject

class LoanDetailsMapper @Inject constructor(private val timeManager: TimeManager) {

    fun toLoanDetails(polandLoanDetailsDTO: PolandLoanDetailsDTO): LoanDetailModel {
        // The loan id and next instalment date go on the top-level model, while the limit, rate,
        // dates and accrued interest all go into the single sub-loan entry.
        return LoanDetailModel(
            loanId = polandLoanDetailsDTO.id,
            nextInstallmentDate = timeManager.fromStringtoDate(
                polandLoanDetailsDTO.loanAccountDetails.nextInstallmentDate,
                YYYYMMDD
            ),
            subLoans = listOf(
                SubLoanModel(
                    disposedAmount = polandLoanDetailsDTO.loanAccountDetails.grantedCreditLimit.toAmountModel(),
                    interestRate = polandLoanDetailsDTO.accountDetails.interestRate?.let {
                        // A null rate in the DTO leaves interestRate null; otherwise the value
                        // passes through Double before BigDecimal, so it carries only what a
                        // Double can hold.
                        InterestRate.RawRate(
                            it.toDouble().toBigDecimal()
                        )
                    },
                    constitutionDate = timeManager.fromStringtoDate(
                        polandLoanDetailsDTO.accountDetails.openedDate,
                        YYYYMMDD
                    ),
                    maturity = timeManager.fromStringtoDate(
                        polandLoanDetailsDTO.loanAccountDetails.finalRepaymentDate,
                        YYYYMMDD
                    ),
                    accruedInterest = polandLoanDetailsDTO.loanAccountDetails.interest.previousTotalAmount.value.toAmountModel(
                        polandLoanDetailsDTO.currencyCode
                    ),
                    lastUpdateDate = timeManager.fromStringtoDate(
                        polandLoanDetailsDTO.lastUpdate,
                        YYYYMMDD
                    )
                )
            )
        )
    }
}

/*
 * A single test runs the use case against one fake repository where two fetches fail and two
 * succeed. It collects every emission and checks that exactly one output holds each successful
 * part and null for each failing one. The fake also records the first four arguments of
 * fetchInstalments to check what is asked for.
 */
package com.calnono.one.loans.domain.usecase.newdetail

import app.core.result.Result2
import app.loan.LoanDetailAmortizationPlanModel
import app.loans.amortization.SelraZoPlanInstalments
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanInstalmentStatusType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanSortType
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import loan.amortization.SelraZoPlanParticipantsModel
import loan.model.LoanModel
import loanresult.LoanTransactionDetailResult
import loans2.LoansRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** The new loan detail screen's data: the selected loan plus four fetches, each failing on its own. */
class GetSelectedNewLoanDetailUseCaseTest {

    private val loan = LoanModel(id = "L1", description = "Mortgage", alias = "Home", balance = AmountModel())

    @Test
    fun failedFetchesLeaveOnlyTheirOwnPartEmpty() = runBlocking {
        val plan = LoanDetailAmortizationPlanModel(activeLoanPartCount = "2")
        val instalments = SelraZoPlanInstalments()
        // Each entry is the first four arguments of a fetchInstalments call: loan, status, count
        // and sort.
        val asked = mutableListOf<List<Any?>>()
        // fetchLoans and fetchLoanSummary fail with different errors, while settings and
        // instalments succeed.
        val repository = fake<LoansRepository> { n, a ->
            when (n) {
                "getFilter" -> loan
                "fetchLoans" -> Result2.Failure(LoanTransactionDetailResult.Unknown)
                "fetchLoanSettings" -> Result2.Success(plan)
                "fetchInstalments" -> Result2.Success(instalments).also { asked += a.toList().subList(0, 4) }
                "fetchLoanSummary" -> Result2.Failure(LoanTransactionDetailResult.ServerError("500", "down"))
                else -> error(n)
            }
        }

        // toList collects every emission, so the size check below rules out extra intermediate
        // outputs.
        val outputs = GetSelectedNewLoanDetailUseCase(repository, UnconfinedIoDispatchers).prepare(Unit).toList()

        assertEquals(1, outputs.size)
        val output = outputs.single()
        // The filtered loan is passed through as the same object.
        assertSame(loan, output.selectedLoan)
        // The two null parts line up with the two failing fetches, and neither failure stops the
        // successful parts from being filled.
        assertNull(output.oldLoanDetail)
        assertEquals(plan, output.selraZoPlanData)
        assertSame(instalments, output.selraZoInstalments)
        assertNull(output.selraZoParticipants as SelraZoPlanParticipantsModel?)
        // Only the next unpaid instalment is asked for.
        assertEquals(listOf(listOf(loan, SelraZoPlanInstalmentStatusType.UNPAID, 1, SelraZoPlanSortType.ASCENDING_DATE)), asked)
    }
}

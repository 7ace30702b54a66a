/*
 * Tests how the instalments-document use case builds a document from the filtered loan and its
 * amortization settings. A fake repository answers getFilter, fetchLoanSettings and
 * fetchLoanSummary, and the summary fetch always fails. Any other call throws. The tests check
 * that the document is built from the settings even with no participants, and that a failed
 * settings fetch is reported as Unknown.
 */
package com.calnono.one.loans.domain.usecase.amortizationplan

import app.core.result.Result2
import app.loan.LoanDetailAmortizationPlanModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import loan.model.LoanModel
import loan.model2.LoanInstalmentDocumentModel
import loanresult.LoanTransactionDetailResult
import loans2.LoansRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class PrepareSelraZoPlanInstalmentsDocumentUseCaseTest {

    private val loan = LoanModel(id = "L1", description = "Mortgage", alias = "Home", balance = AmountModel())

    /**
     * Only these three repository calls are allowed; any other throws with its name.
     */
    private fun document(settings: Result2<LoanDetailAmortizationPlanModel?, LoanTransactionDetailResult>) = runBlocking {
        val repository = fake<LoansRepository> { name, _ ->
            when (name) {
                "getFilter" -> loan
                "fetchLoanSettings" -> settings
                "fetchLoanSummary" -> Result2.Failure(LoanTransactionDetailResult.Unknown)
                else -> error(name)
            }
        }
        // single() requires the flow to emit exactly once.
        PrepareSelraZoPlanInstalmentsDocumentUseCase(repository, object : DispatcherProvider {}).prepare(Unit).single()
    }

    @Test
    fun theDocumentIsBuiltFromTheSettingsEvenWithoutParticipants() {
        val settings = LoanDetailAmortizationPlanModel(activeLoanPartCount = "1")
        // Even though the summary fetch fails, the document still holds the loan and the settings,
        // with an empty participant list and null as its last value.
        assertEquals(Result2.Success(LoanInstalmentDocumentModel(loan, settings, emptyList(), null)), document(Result2.Success(settings)))
    }

    @Test
    fun missingSettingsGiveAnUnknownError() {
        // The settings fetch's server error is not passed through; the result is Unknown.
        assertEquals(Result2.Failure(LoanTransactionDetailResult.Unknown), document(Result2.Failure(LoanTransactionDetailResult.ServerError("500", "down"))))
    }
}

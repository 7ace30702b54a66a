/*
 * Builds LoanDetailAmortizationPlanViewModel over one fake LoansRepository shared by
 * GetSelectedNewLoanDetailUseCase and SetLoanAliasUseCase. A Success answer to the alias call
 * leads to UpdateAliasSuccessful and UiState.Success. A Failure answer leads to UpdateAliasFail
 * and UiState.Idle.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.loandetail

import android.os.Looper
import app.core.result.Result2
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import app.session.login.GlobalErrorMapperImpl
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.loans.domain.usecase.newdetail.GetSelectedNewLoanDetailUseCase
import com.calnono.one.loans.domain.usecase.newdetail.SetLoanAliasUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loan.model.LoanModel
import loanresult.LoanTransactionDetailResult
import loans2.LoansRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The loan's plan header: the detail loaded on open, and renaming the loan with its outcome. */
@RunWith(RobolectricTestRunner::class)
class LoanDetailAmortizationPlanViewModelTest {

    private val loan = LoanModel(id = "L1", description = "Mortgage", alias = "Home", balance = AmountModel())
    /**
     * Every alias the view model passes to getLoanByAlias, in call order; JUnit creates a new test
     * instance per test method, so each test starts with an empty list.
     */
    private val aliases = mutableListOf<String>()

    private fun viewModel(aliasAnswer: Result2<Unit, LoanTransactionDetailResult>): LoanDetailAmortizationPlanViewModel {
        val io = UnconfinedIoDispatchers
        // Answers getFilter with the loan and each of the four fetches with Failure(Unknown). The
        // first test still finds the loan in loanDetailStateFlow, so the selected loan is shown
        // although every fetch fails. For getLoanByAlias, a[0], the call's first argument, is
        // recorded in aliases and the given answer is returned unchanged.
        val repository = fake<LoansRepository> { n, a ->
            when (n) {
                "getFilter" -> loan
                "fetchLoans", "fetchLoanSettings", "fetchInstalments", "fetchLoanSummary" -> Result2.Failure(LoanTransactionDetailResult.Unknown)
                "getLoanByAlias" -> aliasAnswer.also { aliases += a[0] as String }
                else -> error(n)
            }
        }
        return LoanDetailAmortizationPlanViewModel(GetSelectedNewLoanDetailUseCase(repository, io), SetLoanAliasUseCase(repository, io),
            NoErrorExpected, GlobalErrorManager(GlobalErrorMapperImpl()))
    }

    /**
     * Subscribes to events and idles once so collection is running before setLoanAlias, then idles
     * again so the rename's work and its event are delivered.
     */
    private fun rename(viewModel: LoanDetailAmortizationPlanViewModel): List<LoanDetailAmortizationPlanViewModel.AliasUpdateEvent> {
        val events = mutableListOf<LoanDetailAmortizationPlanViewModel.AliasUpdateEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.setLoanAlias("Flat")
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun openingLoadsTheDetailAndARenameIsConfirmed() {
        val viewModel = viewModel(Result2.Success(Unit))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(loan, viewModel.loanDetailStateFlow.value?.selectedLoan)

        assertEquals(listOf(LoanDetailAmortizationPlanViewModel.AliasUpdateEvent.UpdateAliasSuccessful), rename(viewModel))
        assertEquals(LoanDetailAmortizationPlanViewModel.UiState.Success, viewModel.uiState.value)
        assertEquals(listOf("Flat"), aliases)
    }

    @Test
    fun aRefusedRenameReturnsToIdle() {
        val viewModel = viewModel(Result2.Failure(LoanTransactionDetailResult.ServerError("409", "taken")))
        assertEquals(listOf(LoanDetailAmortizationPlanViewModel.AliasUpdateEvent.UpdateAliasFail), rename(viewModel))
        assertEquals(LoanDetailAmortizationPlanViewModel.UiState.Idle, viewModel.uiState.value)
    }
}

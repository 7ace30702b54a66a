/*
 * Creates the view model through LoanDetailViewModelFactory.create, which takes Providers for
 * GetTier3LoanDetailUseCase and a SafeFlowUseCaseDelegate, then calls get() to obtain the
 * instance. One fake LoansRepository supplies the selected loan through getFilter and the fetch
 * outcome through fetchLoans; any other member throws.
 */
package com.calnono.one.loans.ui.feature.details

import android.os.Looper
import app.core.result.Result2
import app.loan.model.LoanDetailModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.loans.domain.usecase.detail.GetTier3LoanDetailUseCase
import javax.inject.Provider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loan.model.LoanModel
import loanresult.LoanTransactionDetailResult
import loans2.LoansRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The loan detail screen, built by its factory over the real detail use case: it opens on the selected loan with the
 * details fetched for it; when the fetch fails the screen keeps no data and the global error is raised.
 */
@RunWith(RobolectricTestRunner::class)
class LoanDetailViewModelTest {
    private val loan = LoanModel(id = "L1", description = "Mortgage", alias = "Home", balance = AmountModel())
    /**
     * Its mapper returns GENERIC_ERROR for any throwable. The same manager backs the delegate and
     * the failure test's collector, so whatever the view model raises is observed there.
     */
    private val errors = GlobalErrorManager(fake<GlobalErrorMapper> { _, _ -> GlobalErrorType.GENERIC_ERROR })

    private fun open(fetched: Result2<LoanDetailModel?, LoanTransactionDetailResult>): LoanDetailViewModel {
        val repository = fake<LoansRepository> { n, _ ->
            when (n) {
                "getFilter" -> loan
                "fetchLoans" -> fetched
                else -> error(n)
            }
        }
        // Idling the main looper right after get() lets the view model's start-up load finish
        // before its state is read.
        return LoanDetailViewModelFactory.create(
            Provider { GetTier3LoanDetailUseCase(repository, UnconfinedDispatchers) },
            Provider { object : SafeFlowUseCaseDelegate { override val globalErrorManager = errors } },
        ).get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theScreenOpensOnTheSelectedLoanWithItsDetails() {
        val detail = LoanDetailModel(id = "L1", accountHolder = "Jan Kowalski")
        // loanData!! throws, failing the test, if no data was set.
        val data = open(Result2.Success(detail)).state.value.loanData!!
        assertEquals(loan to detail, data.loan to data.detail)
    }

    @Test
    fun aFailedFetchLeavesNoDataAndRaisesTheGlobalError() {
        val raised = mutableListOf<GlobalErrorType>()
        // Collection is launched before the view model is opened, so an error raised during its
        // start-up load is recorded.
        errors.event.onEach { raised += it.globalErrorType }.launchIn(MainScope())
        val viewModel = open(Result2.Failure(LoanTransactionDetailResult.Unknown))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.state.value.loanData)
        assertEquals(listOf(GlobalErrorType.GENERIC_ERROR), raised)
    }
}

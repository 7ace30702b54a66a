/*
 * Tests which event LoanTransactionDetailViewModel emits when the detail request for the selected
 * transaction fails. One fake LoansRepository backs the data, detail and PDF use cases. It lists
 * only the selected transaction, reports it as selected, returns null for getFilter and answers
 * getTransaction with the Result2 given to eventFor. A DetailServerFailure that carries a detail
 * still yields LoanTransactionDetail with that detail, while DetailDoesNotExists yields
 * GlobalError(GENERIC_ERROR).
 */
package com.calnono.one.loans.ui.feature.transactiondetail

import app.core.result.Result2
import app.session.login.GlobalErrorMapperImpl
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.loans.domain.usecase.selected.StoreSelectedLoanTransactionUseCase
import com.calnono.one.loans.domain.usecase.transaction.detail.GetLoanTransactionDetailDataUseCase
import com.calnono.one.loans.domain.usecase.transaction.detail.GetLoanTransactionDetailUseCase
import com.calnono.one.loans.domain.usecase.transaction.pdf.GetLoanPdfTransactionUseCase
import com.calnono.one.loans.ui.feature.transactiondetail.LoanTransactionDetailViewModel.LoanTransactionDetailEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import loan.model2.LoanTransactionDetailModel
import loan.model2.LoanTransactionModel
import loan.model2.LoanTransactionWrapperModel
import loanresult.LoanTransactionDetailResult
import loans2.LoansRepository
import model.contract.ContractK
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zl.navigation.categories.NavigationOptionsProvider

@RunWith(RobolectricTestRunner::class)
class LoanTransactionDetailViewModelTest {

    /**
     * The repository's only listed transaction and its getFilterState answer; it is also the
     * transaction passed to loadLoanTransactionDetail.
     */
    private val selected = LoanTransactionModel("t-2", "Mortgage", "Instalment", AmountModel())

    private fun eventFor(detail: Result2<LoanTransactionDetailModel, LoanTransactionDetailResult>): LoanTransactionDetailEvent {
        val repository = fake<LoansRepository> { n, _ ->
            when (n) {
                "loadTransactions" -> Result2.Success(LoanTransactionWrapperModel(listOf(selected)))
                "getFilterState" -> selected
                "getFilter" -> null
                "getTransaction" -> detail
                else -> error(n)
            }
        }
        val io = UnconfinedIoDispatchers
        // The navigation options fake answers every member with an empty list, so no option is
        // offered.
        val viewModel = LoanTransactionDetailViewModel(
            GetLoanTransactionDetailDataUseCase(repository, fake<NavigationOptionsProvider> { _, _ -> emptyList<Any>() }, io),
            GetLoanTransactionDetailUseCase(repository, GlobalErrorMapperImpl(), io),
            StoreSelectedLoanTransactionUseCase(fake<ContractK>(), io),
            GetLoanPdfTransactionUseCase(repository, io),
            NoErrorExpected
        )
        viewModel.loadLoanTransactionDetail(selected)
        // first() returns the first event that reaches the collector, and withTimeout fails the
        // test after 2000 ms rather than letting it hang if no event comes.
        return runBlocking { withTimeout(2000) { viewModel.events.first() } }
    }

    @Test
    fun aServerFailureOfTheSelectedTransactionStillShowsItsDetail() {
        val detail = LoanTransactionDetailModel("t-2", "Mortgage", "Instalment", AmountModel())
        assertEquals(LoanTransactionDetailEvent.LoanTransactionDetail(selected, detail),
            eventFor(Result2.Failure(LoanTransactionDetailResult.DetailServerFailure(detail, "500", "down"))))
    }

    @Test
    fun aMissingDetailOfTheSelectedTransactionIsAnError() {
        // Unlike DetailServerFailure, this failure carries the transaction but no detail model,
        // and the resulting event is a GlobalError.
        assertEquals(LoanTransactionDetailEvent.GlobalError(GlobalErrorType.GENERIC_ERROR),
            eventFor(Result2.Failure(LoanTransactionDetailResult.DetailDoesNotExists(selected))))
    }
}

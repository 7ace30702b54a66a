package com.calnono.one.loans.domain.usecase.transaction

import app.core.result.Result2
import app.session.login.GlobalErrorMapperImpl
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.UnauthorizedException
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanInstalmentStatusType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanSortType
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import loan.model.LoanModel
import loan.model2.LoanTransactionWrapperModel
import loanresult.LoanTransactionDetailResult
import loans2.LoansRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GetLoanTransactionsListUseCaseTest {

    private val loan = LoanModel(id = "L1", description = "Mortgage", alias = "Home", balance = AmountModel())
    private val page = PaginationModel(endList = false, page = "2")

    /** The selected loan is [loan]; loadTransactions answers with [answer]. */
    private class Repository(val loan: LoanModel, val answer: () -> Result2<LoanTransactionWrapperModel, LoanTransactionDetailResult>) : LoansRepository {
        var asked: PaginationModel? = null
        override fun getFilter() = loan
        override suspend fun loadTransactions(paginationModel: PaginationModel?) = answer().also { asked = paginationModel }
        override fun getLoanItems() = listOf(loan)
        override fun totalCount() = 1
        override fun getFilterState() = error("not used")
        override fun isSelectable(input: Identifiable) = false
        override fun selectLoan(loan: Identifiable) = Unit
        override fun transactionPdfAvailability() = error("not used")
        override fun availabilityFor(navigationData: NavigationData?) = error("not used")
        override fun prepaymentAvailability() = error("not used")
        override fun getPageSize() = 0
        override fun getLoanDetails(loanId: String) = null
        override fun fetchLoanStatus(loanId: String) = null
        override fun getCurrentLoan() = error("not used")
        override fun getLoanByAlias(alias: String) = error("not used")
        override suspend fun fetchLoans() = error("not used")
        override suspend fun fetchAmortizationPlan(loan: Identifiable) = error("not used")
        override suspend fun fetchLoanSettings(loan: Identifiable) = error("not used")
        override suspend fun fetchLoanSummary(loan: Identifiable) = error("not used")
        override suspend fun fetchInstalments(loan: Identifiable, typeCode: SelraZoPlanInstalmentStatusType?, limit: Int, sort: SelraZoPlanSortType?) = error("not used")
        override fun getTransaction(transaction: Identifiable) = error("not used")
    }

    private fun useCase(repository: LoansRepository) =
        GetLoanTransactionsListUseCase(repository, GlobalErrorMapperImpl(), object : DispatcherProvider {})

    @Test
    fun `a page of transactions is passed on as the repository gives it`() = runBlocking {
        val page2 = Result2.Success(LoanTransactionWrapperModel(paginationModel = page))
        val repository = Repository(loan) { page2 }

        val emitted = useCase(repository).prepare(page).toList()

        assertEquals(listOf(page2), emitted)
        assertEquals(page, repository.asked)
    }

    @Test
    fun `an unauthorized session ends with the selected loan reported as not existing`() = runBlocking {
        val repository = Repository(loan) { throw UnauthorizedException("session expired") }

        val emitted = useCase(repository).prepare(page).toList()

        assertEquals(listOf(Result2.Failure(LoanTransactionDetailResult.DoesNotExist(loan))), emitted)
    }

    @Test
    fun `other errors reach the collector`() = runBlocking {
        val repository = Repository(loan) { throw NetworkException("offline") }

        val error = runCatching { useCase(repository).prepare(page).toList() }.exceptionOrNull()

        assertTrue(error is NetworkException)
    }
}

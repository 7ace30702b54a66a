/*
 * Tests GetLoanTransactionsListUseCase over a FakeLoansRepository whose transactions lambda
 * decides each outcome. A page result is emitted unchanged, and the repository records the
 * pagination it was asked for. An UnauthorizedException becomes one Failure that names the loan as
 * DoesNotExist, while any other exception escapes the flow to whoever collects it.
 */
package com.calnono.one.loans.domain.usecase.transaction

import app.core.result.Result2
import app.session.login.GlobalErrorMapperImpl
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.UnauthorizedException
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import loan.model.LoanModel
import loan.model2.LoanTransactionWrapperModel
import loanresult.LoanTransactionDetailResult
import loans2.FakeLoansRepository
import loans2.LoansRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GetLoanTransactionsListUseCaseTest {

    /**
     * The loan handed to the fake repository; the unauthorized case expects this same loan back
     * inside DoesNotExist.
     */
    private val loan = LoanModel(id = "L1", description = "Mortgage", alias = "Home", balance = AmountModel())
    /**
     * The pagination passed to prepare, with endList false and page "2"; askedPages must hold
     * exactly this one request.
     */
    private val page = PaginationModel(endList = false, page = "2")

    private fun useCase(repository: LoansRepository) =
        GetLoanTransactionsListUseCase(repository, GlobalErrorMapperImpl(), object : DispatcherProvider {})

    @Test
    fun `a page of transactions is passed on as the repository gives it`() = runBlocking {
        val page2 = Result2.Success(LoanTransactionWrapperModel(paginationModel = page))
        val repository = FakeLoansRepository(loan, transactions = { page2 })

        val emitted = useCase(repository).prepare(page).toList()

        assertEquals(listOf(page2), emitted)
        assertEquals(listOf(page), repository.askedPages)
    }

    @Test
    fun `an unauthorized session ends with the selected loan reported as not existing`() = runBlocking {
        val repository = FakeLoansRepository(loan, transactions = { throw UnauthorizedException("session expired") })

        val emitted = useCase(repository).prepare(page).toList()

        assertEquals(listOf(Result2.Failure(LoanTransactionDetailResult.DoesNotExist(loan))), emitted)
    }

    @Test
    fun `other errors reach the collector`() = runBlocking {
        val repository = FakeLoansRepository(loan, transactions = { throw NetworkException("offline") })

        // runCatching captures the exception thrown while toList collects, showing the use case
        // neither swallows nor maps a NetworkException.
        val error = runCatching { useCase(repository).prepare(page).toList() }.exceptionOrNull()

        assertTrue(error is NetworkException)
    }
}

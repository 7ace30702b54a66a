/*
 * Tests GetLoanTransactionDetailDataUseCase, which merges three sources into one OkOutput: the
 * transactions from loadTransactions, the selected transaction from getFilterState and the
 * navigation options from getOptions. load fakes both collaborators, runs prepare(Unit) and takes
 * the single emission. Only the AVAILABLE option reaches the output, so PDF, marked
 * NOT_AVAILABLE_VISIBLE, is dropped and SHARE remains.
 */
package com.calnono.one.loans.domain.usecase.transaction.detail

import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import loan.model2.LoanTransactionModel
import loan.model2.LoanTransactionWrapperModel
import loanresult.LoanTransactionDetailResult
import loans2.LoansRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import zl.navigation.categories.NavigationOptionsProvider

class GetLoanTransactionDetailDataUseCaseTest {

    /**
     * The transaction the repository reports as selected; it is OkOutput's third field in both
     * cases and also appears in the success case's list.
     */
    private val selected = LoanTransactionModel("t-2", "Mortgage", "Instalment", AmountModel())
    private val other = LoanTransactionModel("t-1", "Mortgage", "Fee", AmountModel())
    /**
     * Builds a NavigationOption whose InternalNavigation is told apart only by its navigationName.
     */
    private fun option(name: String, availability: AvailabilityType) =
        NavigationOption(object : InternalNavigation { override val navigationName = name }, availabilityType = availability)
    private val share = option("SHARE", AvailabilityType.AVAILABLE)

    private fun load(transactions: Result2<LoanTransactionWrapperModel, LoanTransactionDetailResult>) = runBlocking {
        val repository = fake<LoansRepository> { n, _ ->
            when (n) { "loadTransactions" -> transactions; "getFilterState" -> selected; else -> error(n) }
        }
        val options = fake<NavigationOptionsProvider> { n, _ ->
            if (n == "getOptions") listOf(share, option("PDF", AvailabilityType.NOT_AVAILABLE_VISIBLE)) else error(n)
        }
        GetLoanTransactionDetailDataUseCase(repository, options, object : DispatcherProvider {}).prepare(Unit).single()
    }

    @Test
    fun theDetailShowsTheSelectedTransactionAmongTheLoanTransactionsWithAvailableOptions() {
        // The expected list keeps the repository's order, other before selected.
        assertEquals(
            GetLoanTransactionDetailDataUseCase.OkOutput(listOf(share), listOf(other, selected), selected),
            load(Result2.Success(LoanTransactionWrapperModel(listOf(other, selected))))
        )
    }

    /**
     * A Failure from loadTransactions does not end the flow in failure: the transaction list
     * becomes empty while the options and the selection stay.
     */
    @Test
    fun aFailedTransactionLoadStillShowsTheSelectedTransaction() {
        assertEquals(
            GetLoanTransactionDetailDataUseCase.OkOutput(listOf(share), emptyList(), selected),
            load(Result2.Failure(LoanTransactionDetailResult.Unknown))
        )
    }
}

package com.calnono.one.loans.domain.usecase.transaction.detail

import app.core.result.Result2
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
import java.lang.reflect.Proxy
import zl.navigation.categories.NavigationOptionsProvider

class GetLoanTransactionDetailDataUseCaseTest {

    private val selected = LoanTransactionModel("t-2", "Mortgage", "Instalment", AmountModel())
    private val other = LoanTransactionModel("t-1", "Mortgage", "Fee", AmountModel())
    private fun option(name: String, availability: AvailabilityType) =
        NavigationOption(object : InternalNavigation { override val navigationName = name }, availabilityType = availability)
    private val share = option("SHARE", AvailabilityType.AVAILABLE)

    private fun load(transactions: Result2<LoanTransactionWrapperModel, LoanTransactionDetailResult>) = runBlocking {
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoansRepository::class.java)) { _, m, _ ->
            when (m.name) { "loadTransactions" -> transactions; "getFilterState" -> selected; else -> error(m.name) }
        } as LoansRepository
        val options = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NavigationOptionsProvider::class.java)) { _, m, _ ->
            if (m.name == "getOptions") listOf(share, option("PDF", AvailabilityType.NOT_AVAILABLE_VISIBLE)) else error(m.name)
        } as NavigationOptionsProvider
        GetLoanTransactionDetailDataUseCase(repository, options, object : DispatcherProvider {}).prepare(Unit).single()
    }

    @Test
    fun theDetailShowsTheSelectedTransactionAmongTheLoanTransactionsWithAvailableOptions() {
        assertEquals(
            GetLoanTransactionDetailDataUseCase.OkOutput(listOf(share), listOf(other, selected), selected),
            load(Result2.Success(LoanTransactionWrapperModel(listOf(other, selected))))
        )
    }

    @Test
    fun aFailedTransactionLoadStillShowsTheSelectedTransaction() {
        assertEquals(
            GetLoanTransactionDetailDataUseCase.OkOutput(listOf(share), emptyList(), selected),
            load(Result2.Failure(LoanTransactionDetailResult.Unknown))
        )
    }
}

/*
 * Combines the repository's current filter fund with the navigation provider's home options into
 * one OkOutput, emitted a single time when the flow is collected.
 */
package com.calnono.one.funds.domain.usecase.transactions

import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import fund.FundModel
import account.transactions.TransactionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import navigation10.NavigationOptionsProvider

class GetFundOrdersTransactionsDataUseCase(
    val repository: TransactionRepository,
    private val fundNavigationProvider: NavigationOptionsProvider,
    dispatcher: DispatcherProvider
) : FlowUseCase<Unit, GetFundOrdersTransactionsDataUseCase.OkOutput>(dispatcher) {

    override fun prepareFlow(input: Unit): Flow<OkOutput> = flow {
        // Both reads sit inside the flow builder, so they run again on each collection, in this
        // order, and a throw from either one ends the flow before anything is emitted.
        val selectedFund = repository.getCurrentFilter()
        val transactionDetailOptions = fundNavigationProvider.getHomeOptions()

        emit(
            OkOutput(
                transactionDetailOptions = transactionDetailOptions,
                selectedFund = selectedFund
            )
        )
    }

    /**
     * selectedFund carries whatever getCurrentFilter returned, not a fund picked separately.
     */
    data class OkOutput(
        val transactionDetailOptions: List<NavigationOption>,
        val selectedFund: FundModel
    )
}

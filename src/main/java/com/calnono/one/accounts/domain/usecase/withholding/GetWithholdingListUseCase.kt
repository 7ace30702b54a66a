/*
 * Exposes the account home source's fetchAccountOffers result as a flow use case that takes no
 * input. prepareFlow builds the flow, and the FlowUseCase base receives the dispatcher provider.
 */
package com.calnono.one.accounts.domain.usecase.withholding

import app.core.result.Result2
import app.pl.model.DomainError
import account.home.AccountHomeSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import withholding.WithholdingListModel

class GetWithholdingListUseCase(
    private val accountsRepository: AccountHomeSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<WithholdingListModel, DomainError>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result2<WithholdingListModel, DomainError>> {
        return flow {
            // Runs only when the flow is collected, once per collection, and emits exactly one
            // Result2 value.
            emit(accountsRepository.fetchAccountOffers())
        }
    }
}

/*
 * Stores an account selection in the selected-account repository and signals completion with a
 * single Unit emission.
 */
package com.calnono.one.lorroren.domain.usecase

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.contract.SelectedAccountRepository as SelectedAccountsRepository

class StoreSelectedLorroRenAccountsIdUseCase(
    override val dispatcherProvider: DispatcherProvider,
    private val repository: SelectedAccountsRepository,
) : FlowUseCase<Identifiable, Unit>(dispatcherProvider) {

    /**
     * The input is passed to add as is; the flow builder is cold, so nothing is stored until a
     * collector starts the flow.
     */
    override fun prepareFlow(input: Identifiable): Flow<Unit> =
        flow {
            // Unit is emitted only after add returns. If add throws, collectors get nothing.
            repository.add(input)
            emit(Unit)
        }
}

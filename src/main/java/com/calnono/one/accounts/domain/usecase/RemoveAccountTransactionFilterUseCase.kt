/*
 * Clears the stored account transaction filter through AccountFilterStore when its flow is
 * collected, then emits a single Unit to signal that the removal finished.
 */
package com.calnono.one.accounts.domain.usecase

import account.home.AccountFilterStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RemoveAccountTransactionFilterUseCase(
    private val repository: AccountFilterStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    /**
     * Nothing runs until collection. If remove throws, Unit is never emitted.
     */
    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        repository.remove()
        emit(Unit)
    }

}

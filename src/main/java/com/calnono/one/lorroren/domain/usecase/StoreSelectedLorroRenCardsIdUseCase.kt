/*
 * Wraps one repository write as a flow: when collected, it hands the given Identifiable to the
 * ContractQ add method and then emits a single Unit to signal that the write finished.
 */
package com.calnono.one.lorroren.domain.usecase

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.contract.ContractQ

class StoreSelectedLorroRenCardsIdUseCase(
    override val dispatcherProvider: DispatcherProvider,
    private val repository: ContractQ
) : FlowUseCase<Identifiable, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: Identifiable): Flow<Unit> =
        flow {
            repository.add(input)
            emit(Unit)
        }

}

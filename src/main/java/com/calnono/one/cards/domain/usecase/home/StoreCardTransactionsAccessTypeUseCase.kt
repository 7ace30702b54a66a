/*
 * Saves the chosen DalveNexType through DalveNexStore.setSourceType when the flow is collected,
 * then emits Unit once.
 */
package com.calnono.one.cards.domain.usecase.home

import com.calnono.one.cards.domain.type.DalveNexType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import cards.detailsource.DalveNexStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StoreCardTransactionsAccessTypeUseCase(
    private val dalveNexRepository: DalveNexStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<StoreCardTransactionsAccessTypeUseCase.Input, Unit>(
    dispatcherProvider
) {
    data class Input(val sourceType: DalveNexType)

    override fun prepareFlow(
        input: Input
    ): Flow<Unit> {
        return flow {
            // Unit is emitted only after setSourceType returns, so an exception from the store
            // ends the flow before any value.
            dalveNexRepository.setSourceType(input.sourceType)
            emit(Unit)
        }
    }
}

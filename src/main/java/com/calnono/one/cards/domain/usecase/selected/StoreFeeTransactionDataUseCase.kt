/*
 * Records the chosen fee transaction and where its details come from: when the flow is collected
 * it first sets the source type on the DalveNex store, then selects the transaction id in the fee
 * transaction repository, and finally emits Unit. Both values arrive together in the nested Input
 * class.
 */
package com.calnono.one.cards.domain.usecase.selected

import com.calnono.one.cards.domain.type.DalveNexType
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import cards.detailsource.DalveNexStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.cardfee.SelectedCardFeeTransactionRepository

class StoreFeeTransactionDataUseCase(
    private val selectedCardFeeTransactionRepository: SelectedCardFeeTransactionRepository,
    private val dalveNexRepository: DalveNexStore,
    dispatcher: DispatcherProvider
) : FlowUseCase<StoreFeeTransactionDataUseCase.Input, Unit>(dispatcher) {

    override fun prepareFlow(input: Input): Flow<Unit> = flow {
        // The two writes are sequential; if setSourceType throws, select is never called and
        // nothing is emitted.
        dalveNexRepository.setSourceType(input.sourceType)
        selectedCardFeeTransactionRepository.select(input.transactionId)
        emit(Unit)
    }

    /**
     * Packs both values into one object because FlowUseCase takes a single input; being a data
     * class, it compares by value.
     */
    data class Input(
        val sourceType: DalveNexType,
        val transactionId: CustomIdentifiable
    )
}

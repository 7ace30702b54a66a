/*
 * Loads every card from the repository and emits, as one list, only those that can take the
 * requested action. CARD_ON keeps cards flagged ready for on, and CARD_OFF keeps those ready for
 * off.
 */
package com.calnono.one.cards.domain.usecase.operative.unfreeze

import cards.operative.NorviVanSelectionModel
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.operative.CardUnfreezeFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetFreezeUnfreezeCardsUseCase(
    private val repository: CardUnfreezeFlow,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<
        CardUnfreezeFreezeType,
        List<NorviVanSelectionModel?>,
        >(dispatcherProvider) {
    override fun prepareFlow(
        input: CardUnfreezeFreezeType,
    ): Flow<List<NorviVanSelectionModel?>> = flow {
        emit(
            repository.getCards().filter {
                // The when is an expression over the enum, so it must cover every value; a new
                // type needs a branch here. An empty card list emits an empty list.
                when (input) {
                    CardUnfreezeFreezeType.CARD_ON -> it.isReadyForOn
                    CardUnfreezeFreezeType.CARD_OFF -> it.isReadyForOff
                }
            },
        )
    }
}

/*
 * Exposes the provider's SCA options as a one-value flow of CardPinModel with no error wrapper. A
 * failure thrown by the provider reaches the collector as a flow exception.
 */
package com.calnono.one.cards.domain.usecase.operative.pinquery

import app.card.pin.CardPinModel
import app.operative.ScaScenarioProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCardConfirmDataPinQueryUseCase(
    private val repository: ScaScenarioProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, CardPinModel>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<CardPinModel> = flow {
        // The provider is called lazily, once per collection.
        emit(repository.scaOptions())
    }
}

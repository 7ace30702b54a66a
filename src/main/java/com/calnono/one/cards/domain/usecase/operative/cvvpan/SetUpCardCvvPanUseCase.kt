/*
 * Validates the given card's SCA scenario through the repository and emits the single Result. It
 * holds either a ScaScenarioModel or a CardsOperativeErrorType.
 */
package com.calnono.one.cards.domain.usecase.operative.cvvpan

import norvivan.CardScaRepository
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import app.cards.model.CardModel
import app.core.result.Result2 as Result

class SetUpCardCvvPanUseCase(
    private val cardCvvPanRepository: CardScaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<CardModel, Result<ScaScenarioModel, CardsOperativeErrorType>>(dispatcherProvider) {
    override fun prepareFlow(input: CardModel) = flow {
        // Unlike PreSetUpCardCvvPanUseCase, no availability check happens first; the card is
        // passed straight to validateCardScenario.
        emit(cardCvvPanRepository.validateCardScenario(input))
    }
}

/*
 * Wraps one repository call, fetchScaScenarioWithDetails, in a single-value flow for the confirm
 * step. The Unit input is ignored, and the dispatcher provider is only handed to FlowUseCase.
 */
package com.calnono.one.cards.domain.usecase.operative.cvvpan

import norvivan.CardScaRepository
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result
import card.transaction.state.CardTransactionsState

class CardCvvPanConfirmUseCase(
    private val cardCvvPanRepository: CardScaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<ScaScenarioModel, CardTransactionsState>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit) = flow {
        // Because flow {} is cold, the repository is called again each time this flow is
        // collected.
        emit(cardCvvPanRepository.fetchScaScenarioWithDetails())
    }
}

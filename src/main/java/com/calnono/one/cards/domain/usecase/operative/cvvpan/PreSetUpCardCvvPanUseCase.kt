/*
 * Checks whether the CVV query is available and, only if it is, asks the repository for an SCA
 * scenario, emitting one Result. showCardSelection picks between a check with no id followed by
 * fetchScaScenario, and a check using the selected card's id followed by validateCardScenario. Any
 * availability other than AVAILABLE is turned into failure(CardsOperativeErrorModel.Unavailable)
 * without another repository call.
 */
package com.calnono.one.cards.domain.usecase.operative.cvvpan

import norvivan.CardScaRepository
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import domain.OperativeCardSelectionRepository as SelectedOperativeCardRepository
import kotlinx.coroutines.flow.flow
import cards.operativeerror2.CardsOperativeErrorModel
import app.core.result.Result2 as Result
import app.core.result.failure

class PreSetUpCardCvvPanUseCase(
    dispatcherProvider: DispatcherProvider,
    private val cardCvvPanRepository: CardScaRepository,
    private val selectedIxraRioRepository: SelectedOperativeCardRepository,
) : FlowUseCase<PreSetUpCardCvvPanInput, Result<ScaScenarioModel, CardsOperativeErrorType>>(
    dispatcherProvider
) {
    override fun prepareFlow(
        input: PreSetUpCardCvvPanInput
    ) = flow {

        // Both branches are lambdas so only the chosen one runs; the selected card's id is read
        // only when showCardSelection is false.
        val resolveCardState = {
            when (cardCvvPanRepository.isCvvQueryAvailable()) {
                AvailabilityType.AVAILABLE -> cardCvvPanRepository.fetchScaScenario()
                else -> failure(CardsOperativeErrorModel.Unavailable)
            }
        }

        val resolveSelectedCardState = {
            when (cardCvvPanRepository.isCvvQueryAvailable(id = selectedIxraRioRepository.getId())) {
                AvailabilityType.AVAILABLE -> cardCvvPanRepository.validateCardScenario(null)
                else -> failure(CardsOperativeErrorModel.Unavailable)
            }
        }

        // When true, availability is checked with no id. When false, it uses the id from
        // selectedIxraRioRepository and passes a null card.
        emit(
            if (input.showCardSelection)
                resolveCardState()
            else
                resolveSelectedCardState()
        )
    }
}

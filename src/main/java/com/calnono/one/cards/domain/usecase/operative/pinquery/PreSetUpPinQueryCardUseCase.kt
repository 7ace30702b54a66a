/*
 * Chooses and emits one SCA scenario before a PIN query, and the input flag picks the path. When
 * card selection is shown, availability is checked without a card id and an empty signature
 * scenario is returned. Otherwise, availability is checked for the selected card's id and the
 * provider is asked for a card scenario. Any availability other than AVAILABLE ends in
 * CardError.Unknown.
 */
package com.calnono.one.cards.domain.usecase.operative.pinquery

import app.card.pin.CardError
import app.core.result.Result2 as Outcome
import app.core.result.failure
import app.core.result.success
import app.operative.ScaScenarioProvider
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import domain.OperativeCardSelectionRepository as SelectedOperativeCardRepository

class PreSetUpPinQueryCardUseCase(
    dispatcherProvider: DispatcherProvider,
    private val cardPinQueryRepository: ScaScenarioProvider,
    private val selectedIxraRioRepository: SelectedOperativeCardRepository
) :
    FlowUseCase<PreSetUpPinQueryCardInput, Outcome<ScaScenarioModel, CardError>>(dispatcherProvider) {

    override fun prepareFlow(input: PreSetUpPinQueryCardInput): Flow<Outcome<ScaScenarioModel, CardError>> =
        flow {
            val result =
                if (input.showCardSelection) {
                    buildSignatureScenario()
                } else {
                    buildStandardScenario()
                }
            emit(result)
        }

    private fun buildStandardScenario(): Outcome<ScaScenarioModel, CardError> =
        when (cardPinQueryRepository.isPinQueryAvailable(selectedIxraRioRepository.getId())) {
            // Null is passed instead of a CardModel, so the selected id is used only for the
            // availability check.
            AvailabilityType.AVAILABLE -> cardPinQueryRepository.cardScenario(null)
            else -> CardError.Unknown.failure()
        }

    private fun buildSignatureScenario(): Outcome<ScaScenarioModel.SignatureSca, CardError.Unknown> =
        when (cardPinQueryRepository.isPinQueryAvailable()) {
            // The signature model is built with 0 and an empty list, then wrapped as a success.
            AvailabilityType.AVAILABLE -> ScaScenarioModel.SignatureSca(
                SignatureScaModel(
                    0,
                    emptyList()
                )
            ).success()

            else -> CardError.Unknown.failure()
        }
}

/*
 * Checks whether a freeze or unfreeze can start and gathers what the next step needs. If the
 * selection step is skipped, it first reads the selected card. It then asks the repository whether
 * the requested action is available for that card, or for no id when a selection step follows.
 * Unavailable or disabled states become errors. With a selection step it stops at an empty
 * SetUpWrapper; otherwise it fetches the scenario, applies the optional configured delay and emits
 * the scenario with the selected card.
 */
package com.calnono.one.cards.domain.usecase.operative.unfreeze

import app.config.SettingsStore
import cards.operative.NorviVanError
import cardsettings.CardFilterSettings
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.operative.CardUnfreezeFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import cards.operative2.IxraRioRepository
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

internal class UnfreezeCardPreSetUpUseCase(
    private val cardsRepository: IxraRioRepository,
    private val cardFreezeUnfreezeRepository: CardUnfreezeFlow,
    private val cardsConfig: CardFilterSettings,
    private val staticAppConfig: SettingsStore,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<
        UnfreezeCardPreSetUpUseCase.Input,
        Result<SetUpWrapper, NorviVanError>,
        >(dispatcherProvider) {

    data class Input(
        val showSelectionStep: Boolean,
        val type: CardUnfreezeFreezeType,
    )

    override fun prepareFlow(
        input: Input,
    ): Flow<Result<SetUpWrapper, NorviVanError>> = flow {
        /**
         * The card is read only when no selection step follows. Otherwise selected stays null, and
         * the availability calls receive a null id.
         */
        val selected = if (!input.showSelectionStep) {
            cardsRepository.getSelectedIxraRio()
        } else {
            null
        }
        val availabilityType = if (input.type == CardUnfreezeFreezeType.CARD_ON) {
            cardFreezeUnfreezeRepository.getUnfreezeAvailability(selected?.id)
        } else {
            cardFreezeUnfreezeRepository.getFreezeAvailability(selected?.id)
        }
        /**
         * Both NOT_AVAILABLE states map to NotEnoughProducts, and each error return ends the flow.
         * Any other value falls through to the next step.
         */
        when (availabilityType) {
            AvailabilityType.NOT_AVAILABLE_VISIBLE,
            AvailabilityType.NOT_AVAILABLE_HIDDEN,
                -> {
                emit(failure(NorviVanError.NotEnoughProducts))
                return@flow
            }

            AvailabilityType.NOT_ENABLED -> {
                emit(failure(NorviVanError.NotEnabled))
                return@flow
            }

            else -> Unit
        }

        if (input.showSelectionStep) {
            emit(success(SetUpWrapper()))
            return@flow
        }

        /**
         * The scenario lookup takes only the type, not the card id. A failure passes on the
         * repository's own error.
         */
        when (val result = cardFreezeUnfreezeRepository.getFreezeScenario(input.type)) {
            is Result.Success -> {
                val scaScenario = result.data
                // Optional artificial delay taken from the static app config
                if (cardsConfig.isOperationFilterEnabled) {
                    staticAppConfig.getInt("artificialDelayFreezeUnfreezeCall")
                        ?.toLong()
                        ?.let { delay(it) }
                }
                emit(success(SetUpWrapper(scaScenario, selected)))
            }

            is Result.Failure -> emit(failure(result.error))
        }
    }
}

/*
 * Fetches the freeze or unfreeze scenario for the given type from the repository and emits it as
 * one flow value. The repository result, whether success or error, is passed on unchanged. When
 * the card filter setting is on, emission is held back by a delay read from the settings store.
 */
package com.calnono.one.cards.domain.usecase.operative.unfreeze

import app.config.SettingsStore
import cards.operative.NorviVanError
import cardsettings.CardFilterSettings
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.operative.CardUnfreezeFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result

internal class ExecuteFreezeUnfreezeUseCase(
    private val repository: CardUnfreezeFlow,
    private val cardsConfig: CardFilterSettings,
    private val staticAppConfig: SettingsStore,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<
        CardUnfreezeFreezeType,
        Result<ScaScenarioModel?, NorviVanError>,
        >(dispatcherProvider) {

    override fun prepareFlow(
        input: CardUnfreezeFreezeType,
    ): Flow<Result<ScaScenarioModel?, NorviVanError>> = flow {
        val response: Result<ScaScenarioModel?, NorviVanError> =
            repository.getUnfreezeScenario(input)

        // Optional artificial delay taken from the static app config
        if (cardsConfig.isOperationFilterEnabled) {
            // The repository call has already finished at this point, so the delay postpones only
            // the emit. A missing key gives null and skips the delay; the integer is passed to
            // delay as milliseconds.
            staticAppConfig.getInt("artificialDelayFreezeUnfreezeCall")
                ?.toLong()
                ?.let { delay(it) }
        }
        emit(response)
    }
}

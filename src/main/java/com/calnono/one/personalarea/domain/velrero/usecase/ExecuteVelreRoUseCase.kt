/*
 * Wraps one call to GartaZaProvider.checkNewMagic in a cold flow that emits the returned Result2
 * once. Each collection of the flow makes a fresh call, and a failure arrives as a MagicError
 * inside that result.
 */
package com.calnono.one.personalarea.domain.velrero.usecase

import app.core.result.Result2
import app.magic.MagicError
import app.magic.GartaZaProvider
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Pairs with VelreRoUseCase, which takes the same input but calls checkCurrentMagic instead of
 * checkNewMagic.
 */
class ExecuteVelreRoUseCase(
    private val personalAreaRepository: GartaZaProvider,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<ExecuteVelreRoUseCase.Input, Result2<ScaScenarioModel, MagicError>>(
    dispatcherProvider
) {
    /**
     * Both strings are passed to checkNewMagic unchanged, old first, then new.
     */
    data class Input(val oldMagic: String, val newMagic: String)

    override fun prepareFlow(input: Input): Flow<Result2<ScaScenarioModel, MagicError>> = flow {
        emit(personalAreaRepository.checkNewMagic(input.oldMagic, input.newMagic))
    }

}

/*
 * Fetches a PolandPelmeVoModel through getScaModel as a FlowUseCase that takes no input; the
 * failure side is typed Any, so callers receive no specific error type.
 */
package com.calnono.one.pl.blik.domain.usecase.settingsv2

import pelmevo.PelmeVoFlowContract
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import kotlinx.coroutines.flow.Flow
import app.core.result.Result2

class FetchBlikBeforeLoginScaModelUseCase(
    private val blikSettingsRepository: PelmeVoFlowContract,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<PolandPelmeVoModel, Any>>(dispatcherProvider) {

    override fun prepareFlow(
        input: Unit
    ): Flow<Result2<PolandPelmeVoModel, Any>> = flowOf {
        // The repository result is the block's value as is, with no mapping of either success or
        // failure.
        blikSettingsRepository.getScaModel()
    }

}

/*
 * Exposes setting the label on PelmeVoFlowContract as a flow-based use case. The dispatcher is
 * passed straight to FlowUseCase.
 */
package com.calnono.one.pl.blik.domain.usecase.settingsv2

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow
import app.core.result.Result2
import pelmevo.PelmeVoFlowContract

class SetBlikAppLabelSettingUseCase(
    private val settingsRepository: PelmeVoFlowContract,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result2<Unit, Unit>>(dispatcherProvider) {
    /**
     * The input string reaches setLabel unchanged, with no trimming or empty-string check here.
     * Result2<Unit, Unit> carries only success or failure and no data.
     */
    override fun prepareFlow(input: String): Flow<Result2<Unit, Unit>> = flowOf { settingsRepository.setLabel(input) }
}

/*
 * Runs the repository's startScenario with the given ScaScenarioRequest, imported here as
 * ReloadOtpInput, and emits the resulting Result2 as the flow's one value.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import app.core.result.Result2
import app.markers.ScaScenarioRequest as ReloadOtpInput
import app.sca.errors.ErrorState
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import switches2.SwitchesRepository

class ReloadOtpInternalTransferUseCase(
    private val internalTransferRepository: SwitchesRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ReloadOtpInput, Result2<ScaScenarioModel, ErrorState>>(dispatcherProvider) {
    /**
     * The flow builder is cold, so startScenario is called only when the flow is collected, and
     * again on each new collection.
     */
    override fun prepareFlow(input: ReloadOtpInput): Flow<Result2<ScaScenarioModel, ErrorState>> = flow {
        val result = internalTransferRepository.startScenario(input)
        emit(result)
    }
}

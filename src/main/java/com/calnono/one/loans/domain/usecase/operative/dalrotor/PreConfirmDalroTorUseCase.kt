/*
 * Wraps the pre-confirmation call to ScaRequestProvider as a cold Flow. The ConfirmRequest carried
 * by Input goes to defaultRequestScenario, and its result is emitted as the only value. That
 * result is either a DalroTorPreValidateModel or an ScaResult failure.
 */
package com.calnono.one.loans.domain.usecase.operative.dalrotor

import app.core.result.Result2
import app.amortization2.DalroTorPreValidateModel
import app.amortization2.ScaResult
import app.loans.signature.ConfirmRequest
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sca.provider.ScaRequestProvider

class PreConfirmDalroTorUseCase(
    private val repository: ScaRequestProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PreConfirmDalroTorUseCase.Input, Result2<DalroTorPreValidateModel, ScaResult>>(
    dispatcherProvider
) {
    data class Input(val request: ConfirmRequest)

    override fun prepareFlow(input: Input): Flow<Result2<DalroTorPreValidateModel, ScaResult>> =
        flow {
            /**
             * This takes the same ConfirmRequest type as the confirm use case but calls a
             * different repository scenario.
             */
            emit(repository.defaultRequestScenario(request = input.request))
        }
}

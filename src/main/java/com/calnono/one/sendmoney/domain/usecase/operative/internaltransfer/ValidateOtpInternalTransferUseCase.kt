/*
 * Confirms an SCA scenario by passing a SwitchesConfirmRequest, imported as ValidateOtpInput, to
 * the repository's confirmScenario and emitting the resulting Result2 as the only flow value.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import app.core.result.Result2
import app.markers.SwitchesConfirmRequest as ValidateOtpInput
import app.sca.errors.ErrorState
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import switches2.SwitchesRepository

class ValidateOtpInternalTransferUseCase(
    private val internalTransferRepository: SwitchesRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ValidateOtpInput, Result2<ScaScenarioModel, ErrorState>>(dispatcherProvider) {
    override fun prepareFlow(input: ValidateOtpInput): Flow<Result2<ScaScenarioModel, ErrorState>> = flow {
        // The call is deferred until collection, so building the flow alone does not reach the
        // repository.
        val result = internalTransferRepository.confirmScenario(input)
        emit(result)
    }
}

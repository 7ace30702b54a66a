/*
 * Turns an SCA scenario into the parameters for registering OTP push, emitting a single value each
 * time the flow is collected.
 */
package com.calnono.one.dalvonia.steps.otp.usecase

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.dalvonia.domain.RegisterOTPPushOperativeType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operative.flow.OperativeFlow
import operative.flow.RegisterOtpPushParams

class GetOperativeRegisterOtpPushUseCase(
    private val operativeRepository: OperativeFlow,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<ScaScenarioModel, RegisterOtpPushParams>(dispatcherProvider) {

    override fun prepareFlow(input: ScaScenarioModel): Flow<RegisterOtpPushParams> = flow {

        // If the repository reports itself disabled, the scenario input is ignored and params
        // typed WITHOUT_PHONE are emitted. Otherwise the repository builds the configuration from
        // the input.
        if (!operativeRepository.isEnabled()) {
            emit(RegisterOtpPushParams(type = RegisterOTPPushOperativeType.WITHOUT_PHONE))
        } else {
            emit(operativeRepository.createConfiguration(input))
        }
    }
}

/*
 * Wraps the repository's current step as a flow of phone configuration. The input is Unit, so the
 * caller has nothing to pass.
 */
package com.calnono.one.dalvonia.steps.otp.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.dalvonia.steps.otp.OperativePhoneConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operative.flow.OperativeFlow

class GetOperativeSignatureConfigUseCase(
    private val operativeRepository: OperativeFlow,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, OperativePhoneConfig>(dispatcherProvider) {

    /**
     * Emits once per collection. getStep runs when the flow is collected, not when prepareFlow
     * builds it.
     */
    override fun prepareFlow(input: Unit): Flow<OperativePhoneConfig> = flow {
        emit(operativeRepository.getStep())
    }
}

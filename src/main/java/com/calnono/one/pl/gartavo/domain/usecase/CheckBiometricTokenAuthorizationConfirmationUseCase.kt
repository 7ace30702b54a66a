/*
 * Checks the confirmation state of a biometric-token authorization. The input string goes straight
 * to the repository's checkAuthorization, and the flow emits its Result, which carries a Boolean
 * or a ResultCode, without further mapping.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import app.apierror.ResultCode
import app.core.result.Result2 as Result
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.flow

class CheckBiometricTokenAuthorizationConfirmationUseCase(
    private val gartaVoRepository: GartaVoApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result<Boolean, ResultCode>>(dispatcherProvider) {

    override fun prepareFlow(input: String) = flow {
        val result =
            gartaVoRepository.checkAuthorization(input)
        emit(result)
    }
}

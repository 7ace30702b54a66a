/*
 * Activates a biometric token. The TokenModel is passed unchanged to the repository's
 * activateToken, and the flow emits that single Result of Unit or ResultCode. Any exception thrown
 * by the repository reaches the collector unmapped.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import app.apierror.ResultCode
import app.core.result.Result2 as Result
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.gartavo.domain.model.TokenModel
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.flow

class ConfirmBiometricTokenUseCase(
    private val gartaVoRepository: GartaVoApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<TokenModel, Result<Unit, ResultCode>> (dispatcherProvider) {
    override fun prepareFlow(token: TokenModel) = flow {
        val result = gartaVoRepository.activateToken(token)
        emit(result)
    }
}

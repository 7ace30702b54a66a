/*
 * Requests a code from the gateway with the limits request, then authorizes the returned data
 * using the cash and shop limits as one string. A failed request keeps its error; a missing code
 * or authorize result yields success(null).
 */
package com.calnono.one.pl.blik.domain.usecase.limitsv2

import app.blik.limits.BtsLimitsRequestModel
import app.blik.limits.LimitError
import app.core.result.Result2 as Result
import app.core.result.success
import app.poland.oap.PolandPelmeVoGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import kotlinx.coroutines.flow.Flow

class GenerateBlikLimitsChallengeUseCase constructor(
    private val blikLimitsRepository: PolandPelmeVoGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<BtsLimitsRequestModel, Result<PolandPelmeVoModel?, LimitError>>(dispatcherProvider) {
    override fun prepareFlow(input: BtsLimitsRequestModel): Flow<Result<PolandPelmeVoModel?, LimitError>> = flowOf {
        when (val initiateResult = blikLimitsRepository.requestCode(input)) {
            is Result.Success -> {
                // Success can carry null data; then authorize is skipped.
                if (initiateResult.data != null) {
                    val otpList = listOf(input.cashLimit, input.shopLimit)
                    // Cash limit comes first, shop limit second, e.g. values printing as 500 and
                    // 1000 give "500,1000".
                    val otpValue = otpList.joinToString(separator = ",")

                    val result = blikLimitsRepository.authorize(initiateResult.data, otpValue)

                    // Null from authorize maps to success(null).
                    return@flowOf result ?: success(null)
                }
                success(null)
            }
            is Result.Failure -> Result.Failure(initiateResult.error)
        }
    }
}

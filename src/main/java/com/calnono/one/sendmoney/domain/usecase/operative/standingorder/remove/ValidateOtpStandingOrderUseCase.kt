/*
 * Sends a one-time-password request to the SCA operations repository and emits the resulting
 * ScaScenarioModel or CardsOperativeError once for each collection.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove

import com.calnono.one.domain.model.sca.OtpScaRequestModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import cards.operativeerror.CardsOperativeError
import app.sca.scenario2.ScaOperations
import app.core.result.Result2 as Result

class ValidateOtpStandingOrderUseCase(
    private val repository: ScaOperations,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<OtpScaRequestModel, Result<ScaScenarioModel, CardsOperativeError>>(dispatcherProvider) {
    /**
     * The OtpScaRequestModel given to the use case is passed on unchanged as the otp argument. The
     * call runs only when the flow is collected, not when prepareFlow is invoked.
     */
    override fun prepareFlow(input: OtpScaRequestModel): Flow<Result<ScaScenarioModel, CardsOperativeError>> = flow {
        emit(
            repository.scaWithOtp(
                otp = input
            )
        )
    }
}

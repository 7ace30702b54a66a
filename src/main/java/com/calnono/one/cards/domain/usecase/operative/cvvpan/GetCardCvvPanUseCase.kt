/*
 * Sends the input's OTP request to validateOtp and emits the repository's Result once. The Result
 * holds either a ScaScenarioModel or a CardsOperativeErrorModel.
 */
package com.calnono.one.cards.domain.usecase.operative.cvvpan

import norvivan.CardScaRepository
import com.calnono.one.domain.model.sca.OtpScaRequestModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import cards.operativeerror2.CardsOperativeErrorModel
import app.core.result.Result2 as Result

class GetCardCvvPanUseCase(
    private val cardCvvPanRepository: CardScaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetCardCvvPanUseCase.Input, Result<ScaScenarioModel, CardsOperativeErrorModel>>(
    dispatcherProvider
) {
    override fun prepareFlow(input: Input) = flow {
        // The OTP request is passed as is, including when it is null.
        emit(cardCvvPanRepository.validateOtp(input.otpRequest))
    }
    /**
     * Input() with no argument sends null as the OTP request.
     */
    data class Input(val otpRequest: OtpScaRequestModel? = null)
}

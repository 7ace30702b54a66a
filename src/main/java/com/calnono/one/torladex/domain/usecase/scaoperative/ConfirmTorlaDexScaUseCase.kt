/*
 * Submits an SCA confirmation. The three Input values go to ScaProvider.validateSca in the order
 * model, otp, request, and the returned Result2 of Unit or CommonScaErrorModel is emitted as the
 * flow's single value.
 */
package com.calnono.one.torladex.domain.usecase.scaoperative

import app.core.result.Result2
import app.di.bindings.ScaProvider
import app.sca.ValidateScaModel
import com.calnono.one.domain.model.sca.CommonScaErrorModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import sysafen.CategoryTransactionsRequestModel
import kotlinx.coroutines.flow.flow

class ConfirmTorlaDexScaUseCase(
    private val scaRepository: ScaProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ConfirmTorlaDexScaUseCase.Input, Result2<Unit, CommonScaErrorModel>>(
    dispatcherProvider
) {

    /**
     * validateScaModel may be null and is forwarded without a check, and otp is forwarded as
     * given.
     */
    data class Input(
        val validateScaModel: ValidateScaModel?,
        val otp: String,
        val request: CategoryTransactionsRequestModel
    )

    override fun prepareFlow(input: Input) = flow {
        val result = scaRepository.validateSca(input.validateScaModel, input.otp, input.request)
        emit(result)
    }
}

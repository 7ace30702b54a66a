/*
 * Fetches SCA validation data. missingOtp and the request go to ScaProvider.getScaValidation, and
 * the resulting Result2, holding a ValidateScaModel or a CommonScaErrorModel, is emitted once.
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

class ValidateTorlaDexScaUseCase(
    private val scaRepository: ScaProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ValidateTorlaDexScaUseCase.Input, Result2<ValidateScaModel, CommonScaErrorModel>>(
    dispatcherProvider
) {

    /**
     * Both fields go to the repository unchanged, and this use case never reads missingOtp itself
     * to choose a branch.
     */
    data class Input(
        val missingOtp: Boolean,
        val request: CategoryTransactionsRequestModel
    )

    /**
     * Runs once per collection and emits a ValidateScaModel, the same type
     * ConfirmTorlaDexScaUseCase.Input accepts.
     */
    override fun prepareFlow(input: Input) = flow {
        val result =
            scaRepository.getScaValidation(input.missingOtp, input.request)

        emit(result)
    }
}

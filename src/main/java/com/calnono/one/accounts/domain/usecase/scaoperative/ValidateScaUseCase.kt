/*
 * Fetches an SCA result through ScaOperations.getScaResult and emits the Result2 as the flow's
 * single value. That value holds either a ValidateScaModel, the type ConfirmScaUseCase.Input
 * accepts, or a CommonScaErrorModel.
 */
package com.calnono.one.accounts.domain.usecase.scaoperative

import account.home.ScaOperations
import app.core.result.Result2
import app.sca.ValidateScaModel
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.domain.model.sca.CommonScaErrorModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ValidateScaUseCase(
    private val scaRepository: ScaOperations,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ValidateScaUseCase.Input, Result2<ValidateScaModel, CommonScaErrorModel>>(
    dispatcherProvider
) {
    override fun prepareFlow(input: Input): Flow<Result2<ValidateScaModel, CommonScaErrorModel>> =
        flow {
            // The repository call happens only when the flow is collected, so collecting twice
            // queries twice.
            scaRepository.getScaResult(
                missingOtp = input.missingOtp,
                filter = input.filter
            ).run { emit(this) }
        }

    /**
     * missingOtp and filter are forwarded exactly as given; filter may be null.
     */
    data class Input(
        val missingOtp: Boolean,
        val filter: AccountTransactionFilterModel?
    )
}

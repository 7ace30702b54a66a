/*
 * Submits an SCA one-time code through ScaOperations.submitScaOtp and emits the returned Result2
 * as the flow's only value. A CommonScaErrorModel failure therefore reaches the collector as an
 * emitted value, not as an end of the flow.
 */
package com.calnono.one.accounts.domain.usecase.scaoperative

import account.home.ScaOperations
import app.core.result.Result2
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.domain.model.sca.CommonScaErrorModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.sca.ValidateScaModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfirmScaUseCase(
    private val scaRepository: ScaOperations,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ConfirmScaUseCase.Input, Result2<Unit, CommonScaErrorModel>>(dispatcherProvider) {
    override fun prepareFlow(input: Input): Flow<Result2<Unit, CommonScaErrorModel>> = flow {
        // The three Input fields are passed on unchanged, so a null validateScaModel or filter
        // reaches the repository as null.
        scaRepository.submitScaOtp(
            validateScaModel = input.validateScaModel,
            otp = input.otp,
            filter = input.filter
        ).run { emit(this) }
    }

    /**
     * Bundles the arguments for submitScaOtp; only otp is non-nullable.
     */
    data class Input(
        val validateScaModel: ValidateScaModel?,
        val otp: String,
        val filter: AccountTransactionFilterModel?
    )
}

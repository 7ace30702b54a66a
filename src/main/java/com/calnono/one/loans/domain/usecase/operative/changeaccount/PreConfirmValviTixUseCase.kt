/*
 * Runs the SCA provider's accountScenario for a chosen loan account and emits its Result once,
 * with a String on success or an ScaResult on failure.
 */
package com.calnono.one.loans.domain.usecase.operative.changeaccount

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sca.changeaccount.ScaResult
import loan.model.LoanAccountModel
import app.core.result.Result2 as Result
import sca.provider.ScaScenarioProvider

class PreConfirmValviTixUseCase(
    private val repository: ScaScenarioProvider,
    dispatcherProvider: DispatcherProvider
): FlowUseCase<PreConfirmValviTixUseCase.Input, Result<String, ScaResult>>(dispatcherProvider) {

    /**
     * Carries the account chosen by the caller, forwarded as it is to accountScenario.
     */
    data class Input(val selectedAccount: LoanAccountModel)

    override fun prepareFlow(
        input: PreConfirmValviTixUseCase.Input
    ): Flow<Result<String, ScaResult>> = flow {
        emit(repository.accountScenario(input.selectedAccount))
    }
}

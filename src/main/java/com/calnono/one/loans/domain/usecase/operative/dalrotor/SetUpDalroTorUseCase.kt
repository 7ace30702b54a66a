/*
 * Turns a chosen LoanOperativeModel into a one-value Flow. prepareFlow passes the loan from Input
 * to loanRequestScenario and emits its result, either a DalroTorSetUpModel or an ScaResult
 * failure.
 */
package com.calnono.one.loans.domain.usecase.operative.dalrotor

import app.core.result.Result2
import app.amortization2.DalroTorSetUpModel
import app.amortization2.ScaResult
import app.loan2.LoanOperativeModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sca.provider.ScaRequestProvider

class SetUpDalroTorUseCase(
    private val repository: ScaRequestProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SetUpDalroTorUseCase.Input, Result2<DalroTorSetUpModel, ScaResult>>(
    dispatcherProvider
) {
    data class Input(val loanModel: LoanOperativeModel)

    override fun prepareFlow(input: Input): Flow<Result2<DalroTorSetUpModel, ScaResult>> =
        flow {
            /**
             * The call runs when the flow is collected, not when prepareFlow builds the flow, and
             * it repeats for each collector.
             */
            emit(repository.loanRequestScenario(selectedLoan = input.loanModel))
        }

}

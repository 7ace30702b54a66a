/*
 * Wraps one ScaScenarioProvider.loanScenario call in a FlowUseCase. The dispatcher goes to the
 * base class, and the resulting Result2 is emitted as the flow's only value.
 */
package com.calnono.one.loans.domain.usecase.operative.changeaccount

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.loan2.LoanOperativeModel
import sca.provider.ScaScenarioProvider
import app.core.result.Result2
import sca.changeaccount.ValviTixSetUpModel
import sca.changeaccount.ScaResult

class SetUpValviTixUseCase constructor(private val repository: ScaScenarioProvider, dispatcherProvider: DispatcherProvider) :
    FlowUseCase<SetUpValviTixUseCase.Input?, Result2<ValviTixSetUpModel, ScaResult>>(dispatcherProvider) {

    /**
     * The flow builder is cold, so its body runs only on collection. A null input therefore throws
     * NullPointerException at input!! when the flow is collected, not when prepareFlow returns.
     */
    override fun prepareFlow(input: Input?): Flow<Result2<ValviTixSetUpModel, ScaResult>> = flow {
        emit(repository.loanScenario(input!!.loanModel))
    }

    data class Input(
        val loanModel: LoanOperativeModel,
    )
}

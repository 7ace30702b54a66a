/*
 * Chains two repository calls into one result. confirm() runs first, and removeStandingOrder() is
 * called only if confirm() succeeds. The Result from removeStandingOrder() becomes the emitted
 * value.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove

import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import cards.operativeerror.RemoveStandingOrderModel
import app.sca.scenario2.ScaOperations
import app.core.result.Result2 as Result

class SetUpRemoveStandingOrderUseCase(
    private val repository: ScaOperations,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<RemoveStandingOrderModel, CardsOperativeErrorType>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result<RemoveStandingOrderModel, CardsOperativeErrorType>> = flow {
        // The success value from confirm() is dropped. On failure, its error is wrapped in a new
        // Failure because the success type differs. For example, if confirm() fails with error E,
        // the flow emits Failure(E) and removeStandingOrder() is never called.
        emit(
            // The removal data is only requested once the set-up call has succeeded
            when (val setUpRemoveStandingOrder = repository.confirm()) {
                is Result.Success -> repository.removeStandingOrder()
                is Result.Failure -> Result.Failure(setUpRemoveStandingOrder.error)
            }
        )
    }
}

/*
 * Emits the gateway's getAccountSummary result, a Result2 of the six-months model or a
 * GlobalError, as the only value of a cold flow.
 */
package com.calnono.one.garvovan.domain.usecase.bill6months

import app.drarenex.DrareNexGateway
import app.core.result.Result2
import app.model.billing.GlobalError
import bills.BillsAndSubscriptionSixMonthsModel as SixMonthsModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSixMonthsUseCase(
    private val repository: DrareNexGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit,
        Result2<SixMonthsModel, GlobalError>>(dispatcherProvider) {
    /**
     * The Unit input carries no parameters, and the gateway call runs once per collection of the
     * returned flow.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<SixMonthsModel, GlobalError>> {
        return flow {
            emit(repository.getAccountSummary())
        }
    }
}

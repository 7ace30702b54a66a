/*
 * Wraps one gateway request for recent subscription payments in a cold Flow, taking a limit and a
 * NordaRelType period bundled in Input.
 */
package com.calnono.one.garvovan.domain.usecase.home

import app.drarenex.DrareNexGateway
import app.core.result.Result2
import app.model.billing.GlobalError
import bills.GarvoVanMonthlySummaryModel as MonthlySummaryModel
import com.calnono.one.garvovan.domain.model.NordaRelType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSummaryRetailersUseCase(
    private val repository: DrareNexGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetSummaryRetailersUseCase.Input, Result2<MonthlySummaryModel, GlobalError>>(dispatcherProvider) {

    /**
     * Each collection makes the request again and emits exactly one Result2, which may hold a
     * GlobalError in place of a summary; a thrown exception reaches the collector.
     */
    override fun prepareFlow(input: Input): Flow<Result2<MonthlySummaryModel, GlobalError>> = flow {
        emit(repository.getRecentSubscriptionPayments(input.limit, input.period))
    }

    /**
     * As a data class, two Inputs with the same limit and period compare equal.
     */
    data class Input(val limit: Int, val period: NordaRelType)
}

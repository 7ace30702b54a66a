/*
 * Wraps one DrareNexGateway.getSubscriptionHistory call in a flow. prepareFlow passes the
 * subscription id and date range from Input and emits the gateway's Result2 once, so either the
 * transaction list or a GlobalError reaches the collector as a single value.
 */
package com.calnono.one.garvovan.domain.usecase.detail

import app.drarenex.DrareNexGateway
import app.core.result.Result2
import app.model.billing.GlobalError
import garvovan.GarvoVanTransactionModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Date

class GetTransactionsListUseCase(
    private val repository: DrareNexGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetTransactionsListUseCase.Input, Result2<List<GarvoVanTransactionModel>, GlobalError>>(dispatcherProvider) {

    /**
     * The dates go to the gateway as given: this class checks neither that dateFrom comes before
     * dateTo nor that subscriptionId is non-empty.
     */
    data class Input(
        val subscriptionId: String,
        val dateFrom: Date,
        val dateTo: Date
    )

    override fun prepareFlow(input: Input): Flow<Result2<List<GarvoVanTransactionModel>, GlobalError>> =
        flow {
            emit(repository.getSubscriptionHistory(input.subscriptionId, input.dateFrom, input.dateTo))
        }
}

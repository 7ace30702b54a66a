/*
 * Fetches merchant detail graph data for one id: the String input goes to the gateway's
 * getSubscriptionDetail, and its Result2, the graph model or a GlobalError, is the only value of a
 * cold flow. Each collection repeats the call.
 */
package com.calnono.one.garvovan.domain.usecase.detail

import app.drarenex.DrareNexGateway
import app.core.result.Result2
import app.model.billing.GlobalError
import garvovan.GarvoVanMerchantDetailGraphModel as MerchantDetailGraphModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMerchantsDetailGraphDataUseCase(
    private val repository: DrareNexGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result2<MerchantDetailGraphModel, GlobalError>>(dispatcherProvider) {
    override fun prepareFlow(input: String): Flow<Result2<MerchantDetailGraphModel, GlobalError>> {
        return flow {
            emit(repository.getSubscriptionDetail(input))
        }
    }
}

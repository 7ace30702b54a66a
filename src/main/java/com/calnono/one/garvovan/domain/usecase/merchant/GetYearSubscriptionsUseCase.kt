/*
 * Exposes the gateway's full bill list as a cold flow that emits one Result2, holding either the
 * merchant list or a GlobalError.
 */
package com.calnono.one.garvovan.domain.usecase.merchant

import app.drarenex.DrareNexGateway
import app.core.result.Result2
import app.model.billing.GarvoVanMerchantModel as GarvoVanMerchant
import app.model.billing.GlobalError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class GetYearSubscriptionsUseCase @Inject constructor(
    private val repository: DrareNexGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<GarvoVanMerchant>, GlobalError>>(
    dispatcherProvider
) {
    /**
     * The Unit input is ignored. Because the flow builder is cold, each collection calls
     * getAllBills again.
     */
    override fun prepareFlow(input: Unit) = flow {
        emit(repository.getAllBills())
    }
}

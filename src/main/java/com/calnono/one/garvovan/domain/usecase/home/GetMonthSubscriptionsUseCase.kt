/*
 * Has the same shape as the month bills use case, but the NordaRelType input goes to
 * getPeriodBills instead of getBillsByPeriod. The result is emitted as one Outcome holding either
 * merchant models or a GlobalError.
 */
package com.calnono.one.garvovan.domain.usecase.home

import app.drarenex.DrareNexGateway
import app.core.result.Result2 as Outcome
import app.model.billing.GarvoVanMerchantModel as GarvoVanMerchant
import app.model.billing.GlobalError
import com.calnono.one.garvovan.domain.model.NordaRelType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMonthSubscriptionsUseCase(
    private val repository: DrareNexGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<NordaRelType, Outcome<List<GarvoVanMerchant>, GlobalError>>(
    dispatcherProvider
) {

    override fun prepareFlow(input: NordaRelType): Flow<Outcome<List<GarvoVanMerchant>, GlobalError>> =
        flow {
            // The flow is lazy, so the gateway call happens again each time it is collected.
            emit(repository.getPeriodBills(input))
        }
}

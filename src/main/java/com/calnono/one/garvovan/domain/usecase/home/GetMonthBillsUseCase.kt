/*
 * Fetches merchant models from getBillsByPeriod for a NordaRelType and emits the gateway's Outcome
 * unchanged. Success lists and GlobalError failures both reach the collector as one value.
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

class GetMonthBillsUseCase(
    private val repository: DrareNexGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<NordaRelType, Outcome<List<GarvoVanMerchant>, GlobalError>>(
    dispatcherProvider
) {

    override fun prepareFlow(input: NordaRelType): Flow<Outcome<List<GarvoVanMerchant>, GlobalError>> =
        flow {
            // There is no mapping or error handling here; an empty list arrives as a successful
            // Outcome if the gateway returns one.
            emit(repository.getBillsByPeriod(input))
        }
}

/*
 * Loads all offers of a group, keyed by location, passing the request data through to
 * OffersManager. It then drops the pairs that LocationOfferFilter rejects and emits the outcome as
 * one Result2. A successful load becomes a success holding the filtered map, and a failed load
 * becomes a failure holding the manager's error.
 */
package com.calnono.one.lanvodex.domain.usecase

import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.offers.location.LocationOfferFilter
import app.offers2.OffersManager
import app.lanvodex.RealTimeOffer
import app.lanvodex.ServiceFailure
import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOffersByGroupIdUseCase(
    private val repository: OffersManager,
    private val locationCompatibilityChecker: LocationOfferFilter,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetOffersByGroupIdUseCase.Input, Result2<Map<GPLocation, RealTimeOffer>, ServiceFailure>>(
    dispatcherProvider
) {

    data class Input(val group: GPGroup, val requestData: Map<String, String>)

    override fun prepareFlow(input: Input): Flow<Result2<Map<GPLocation, RealTimeOffer>, ServiceFailure>> =
        flow {
            val result = repository.loadGroupOffers(input.group, input.requestData)
            /**
             * Only an explicit true from isOfferAllowed keeps a pair. If every pair is rejected,
             * an empty map is still emitted as a success.
             */
            if (result is Result2.Success) {
                // Keep only offers whose location passes the compatibility check
                val filteredResult = result.data.filter { (location, offer) ->
                    locationCompatibilityChecker.isOfferAllowed(location, offer) == true
                }
                emit(filteredResult.success())
            }
            /**
             * If the result matches neither branch, the flow completes without emitting.
             */
            if (result is Result2.Failure) {
                // The error is wrapped again with failure() so that both branches emit the same
                // Result2 type.
                emit(result.error.failure())
            }
        }
}

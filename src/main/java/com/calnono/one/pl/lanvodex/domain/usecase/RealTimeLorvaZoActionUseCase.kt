/*
 * Flow use case that reports an action on a real-time offer. It looks up the offer by id and, if
 * found, passes the group id, the offer id and a map of string parameters to loadOffers. The flow
 * emits no values; it only completes or fails.
 */
package com.calnono.one.pl.lanvodex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import lorvazo.PolandRealTimeLorvaZoInput
import app.offers2.OffersManager
import app.lanvodex.RealTimeOffer

class RealTimeLorvaZoActionUseCase(
    private val repository: OffersManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PolandRealTimeLorvaZoInput, Unit>(dispatcherProvider) {

    companion object {
        const val MAIN_RESPONSE_PARAM = "MAIN_RESPONSE"
        const val DETAILED_RESPONSE_PARAM = "DETAILED_RESPONSE"
    }

    override fun prepareFlow(input: PolandRealTimeLorvaZoInput): Flow<Unit> = flow {
        val offer: RealTimeOffer? = repository.getOffer(input.offerId)
        // When no offer matches the id, the flow completes without calling the repository.
        if (offer != null) {
            val map: MutableMap<String, String> = HashMap()
            map[MAIN_RESPONSE_PARAM] = input.action.mainResponse
            map[DETAILED_RESPONSE_PARAM] = input.action.detailedResponse
            (offer.additionalData["userGroup"] as String?)?.let { groupValue ->
                map["userGroup"] = groupValue
            }
            // locationId is always set, while userGroup is added only when the offer's additional
            // data holds it.
            map["locationId"] = offer.location.locationId

            repository.loadOffers(offer.location.group.id, offer.id, map)
        }
    }
}

/*
 * Fetches real time offers for a group over the network and removes overlapping placement offers
 * before returning them. Both methods build a Retrofit call from RealTimeOfferApi with a URL from
 * OffersUrlBuilder, hand it to ServicesExecutor and take its Result directly. They then map that
 * Result onto the repository's Result, passing any ErrorResponse through unchanged. The group
 * fetch also finds which offers sit in the stories, interstitial and bottom sheet locations and
 * drops the lower-ranking ones.
 */
package offers.data

import injection.config.AppScope as b_2
import api.request.FeedbackAdditionalRequest
import api.request.OffersAdditionalRequest
import app.core.result.Result2 as Result
import app.core.result.Result2.Failure
import app.core.result.Result2.Success
import app.network.ErrorResponse
import app.network.RetrofitServiceRequest
import app.network.ServicePayload
import app.network.ServicesExecutor
import app.offers.url.OffersUrlBuilder
import com.calnono.one.common.GPGroup
import com.calnono.one.common.LocationType
import com.calnono.one.common.TypedGPLocation
import com.calnono.one.lanvodex.data.feature.offers.dto.RealTimeOfferDTO
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Real time offers repository implementation fetching the offers from the backend.
 */
@ContributesBinding(b_2::class)
class LanvoDexRepositoryImpl(
    private val servicesExecutor: ServicesExecutor,
    private val lanvoDexUrlProvider: OffersUrlBuilder,
    private val realTimeOfferService: RealTimeOfferApi
) : LanvoDexRepository {

    override fun fetchOffersForGroup(
        groupId: GPGroup, requestData: Map<String, String>
    ): Result<List<RealTimeOfferDTO>, ErrorResponse> {
        // The request goes to the offers URL with the group's id, and the caller's requestData is
        // wrapped as the body; the payload type is a nullable list.
        val fetchLanvoDexResponse =
            servicesExecutor.execute<List<RealTimeOfferDTO>, ErrorResponse, ServicePayload<List<RealTimeOfferDTO>?>>(
                RetrofitServiceRequest(
                    realTimeOfferService.fetchOffers(
                        lanvoDexUrlProvider.buildOffersUrl(), groupId.id,
                        "", OffersAdditionalRequest(requestData)
                    )
                )
            )

        return when (fetchLanvoDexResponse) {
            is Success -> {
                // A null payload becomes an empty list, so having no offers is a Success with an
                // empty list, not a Failure. Lookups read the untouched list while removals go to
                // the mutable copy.
                val lanvoDex = fetchLanvoDexResponse.data.payload ?: listOf()
                val mutableLanvoDex = lanvoDex.toMutableList()

                // Each id comes from the first TypedGPLocation of that type; if the group has no
                // location of that type, the id is null.
                val storiesLocationId = groupId.locations.filterIsInstance<TypedGPLocation>()
                    .find { it.type == LocationType.InterstitialStoriesLocationType }?.locationId
                val interstitialLocationId = groupId.locations.filterIsInstance<TypedGPLocation>()
                    .find { it.type == LocationType.InterstitialLocationType }?.locationId
                val bottomSheetLocationId = groupId.locations.filterIsInstance<TypedGPLocation>()
                    .find { it.type == LocationType.BottomSheetLocationType }?.locationId

                // Each find runs at most once, on the first read of value, because the conditions
                // below read the same offers repeatedly; each lookup picks the first offer whose
                // locationId equals the placement's id.
                val storiesOffer: Lazy<RealTimeOfferDTO?> = lazy {
                    lanvoDex.find { it.locationId == storiesLocationId }
                }
                val interstitialOffer: Lazy<RealTimeOfferDTO?> = lazy {
                    lanvoDex.find { it.locationId == interstitialLocationId }
                }
                val bottomSheetOffer: Lazy<RealTimeOfferDTO?> = lazy {
                    lanvoDex.find { it.locationId == bottomSheetLocationId }
                }

                // Stories take precedence over interstitial, and both over the bottom sheet offer
                if (storiesOffer.value != null && interstitialOffer.value != null && bottomSheetOffer.value != null) {
                    // Example: offers A (stories), B (interstitial), C (bottom sheet) and D
                    // (other) give [A, D]; A, B and D alone give [A, D]; B, C and D alone give [B,
                    // D]. remove drops the first element equal to the given offer.
                    mutableLanvoDex.remove(interstitialOffer.value)
                    mutableLanvoDex.remove(bottomSheetOffer.value)
                } else if (storiesOffer.value != null && interstitialOffer.value != null) {
                    mutableLanvoDex.remove(interstitialOffer.value)
                } else if ((storiesOffer.value != null && bottomSheetOffer.value != null) || (interstitialOffer.value != null && bottomSheetOffer.value != null)) {
                    // A single placement offer on its own is never removed; only two or three
                    // matching placements cause a removal.
                    mutableLanvoDex.remove(bottomSheetOffer.value)
                }
                Success(mutableLanvoDex)
            }

            is Failure -> Failure(fetchLanvoDexResponse.error)
        }
    }

    /**
     * Posts to the URL built from offerId with no location and extraEngineData as extension data,
     * and reports only success or the ErrorResponse.
     */
    override fun fetchOffer(offerId: String, groupId: String, extraEngineData: Map<String, String>): Result<Unit, ErrorResponse> {
        val fetchRealTimeOfferResponse =
            servicesExecutor.execute<Unit, ErrorResponse, ServicePayload<Unit>>(
                RetrofitServiceRequest(
                    realTimeOfferService.fetchOffer(
                        url = lanvoDexUrlProvider.buildLorvaZoUrl(offerId),
                        groupId = groupId,
                        locationId = null,
                        additionalRequest = FeedbackAdditionalRequest(extensionData = extraEngineData)
                    )
                )
            )

        return when (fetchRealTimeOfferResponse) {
            is Success -> Success(Unit)
            is Failure -> Failure(fetchRealTimeOfferResponse.error)
        }
    }
}

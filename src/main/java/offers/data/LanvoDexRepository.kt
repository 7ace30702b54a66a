package offers.data

import app.core.result.Result2 as Result
import app.network.ErrorResponse
import com.calnono.one.common.GPGroup
import com.calnono.one.lanvodex.data.feature.offers.dto.RealTimeOfferDTO

/**
 * Abstracts access to the real time offers fetched from the backend.
 */
interface LanvoDexRepository {

    /**
     * Obtains the list of real time offers for the given group.
     */
    fun fetchOffersForGroup(
        groupId: GPGroup, requestData: Map<String, String>
    ): Result<List<RealTimeOfferDTO>, ErrorResponse>

    /**
     * Sends a request about a single offer. Success carries no data, and a failure keeps the
     * backend ErrorResponse.
     */
    fun fetchOffer(
        offerId: String, groupId: String, extraEngineData: Map<String, String>
    ): Result<Unit, ErrorResponse>
}

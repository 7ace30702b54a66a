/*
 * Declares two Retrofit POST calls for real time offers. Each takes its full URL at call time,
 * sends groupId and locationId as query parameters, and posts the request object as the body.
 */
package offers.data

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2
import retrofit2.http.Url as y_2
import api.request.FeedbackAdditionalRequest
import api.request.OffersAdditionalRequest
import com.calnono.one.lanvodex.data.feature.offers.dto.RealTimeOfferDTO
import retrofit2.Call

interface RealTimeOfferApi {
    @o_2
    fun fetchOffers(
        @y_2 url: String,
        @t_2("groupId") groupId: String,
        @t_2("locationId") locationId: String?,
        @a_2 additionalRequest: OffersAdditionalRequest,
    ): Call<List<RealTimeOfferDTO>>

    /**
     * Retrofit leaves a null locationId out of the query, and the repository sends this call with
     * locationId set to null.
     */
    @o_2
    fun fetchOffer(
        @y_2 url: String,
        @t_2("groupId") groupId: String,
        @t_2("locationId") locationId: String?,
        @a_2 additionalRequest: FeedbackAdditionalRequest,
    ): Call<Unit>
}

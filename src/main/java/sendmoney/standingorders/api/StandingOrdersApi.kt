/*
 * Retrofit declarations for listing, filtering, reading and creating standing orders. Each method
 * takes its full endpoint through `@Url`, so the caller builds the path and no annotation holds
 * one. The methods return unexecuted `Call`s, which the caller must execute or enqueue.
 */
package sendmoney.standingorders.api

import com.calnono.one.sendmoney.data.services.standingorders.dto.OmniStandingOrderDetailResponseDTO
import com.calnono.one.sendmoney.data.services.standingorders.dto.OmniStandingOrdersResponseDTO
import com.calnono.one.sendmoney.data.services.standingorders.dto.request.OmniCreateStandingOrderRequestDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface StandingOrdersApi {

    @GET
    fun fetchStandingOrders( @Url url: String ): Call<OmniStandingOrdersResponseDTO>

    /**
     * Appends the two values as the `standingOrderStatus` and `additionalData` query parameters on
     * the given URL.
     */
    @GET
    fun fetchStandingOrdersByStatus (
        @Url url: String,
        @Query("standingOrderStatus") standingOrdersStatus: String,
        @Query("additionalData") additionalData: String
    ): Call<OmniStandingOrdersResponseDTO>

    @GET
    fun fetchStandingOrderDetail(
        @Url url: String
    ): Call<OmniStandingOrderDetailResponseDTO>

    /**
     * The request body is serialized by whatever converter the Retrofit instance uses. The
     * response is typed `Any`, so callers get no typed body.
     */
    @POST
    fun createStandingOrder(
        @Url url: String,
        @Body standingOrderRequest: OmniCreateStandingOrderRequestDTO
    ): Call<Any>
}

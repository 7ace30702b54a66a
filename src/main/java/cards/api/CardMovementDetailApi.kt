/*
 * Retrofit endpoint that fetches a card movement's detail from a complete URL supplied by each
 * caller.
 */
package cards.api

import com.calnono.one.cards.data.dto.response.CardMovementDetailV2DTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface CardMovementDetailApi {
    @GET
    fun getCardMovementDetail(@Url url: String): Call<CardMovementDetailV2DTO>
}

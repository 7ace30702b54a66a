/*
 * Retrofit interface for the card endpoints. Every method takes a full @Url, so the address built
 * by BankingGateway decides where each request goes. Each method returns an unexecuted Call, which
 * CardsDataSourceImpl runs through NetworkRequestExecutor.
 */
package app.cards.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url
import com.calnono.one.pl.data.remote.cards.dto.PolandCardHistorySearchListDTO
import com.calnono.one.pl.data.remote.cards.dto.request.CardBlockRequest
import com.calnono.one.pl.data.remote.cards.dto.request.CardHistorySearchRequest
import com.calnono.one.pl.data.remote.cards.dto.request.MainCreditCardHistorySearchRequest
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import okhttp3.ResponseBody
import retrofit2.Call

interface CardsService {

    @GET
    fun getCards(@Url url: String): Call<List<PolandCardDTO>>

    /**
     * Blocking is a PUT with a CardBlockRequest body, while unblockCard is a PUT with no body.
     * Both return Unit.
     */
    @PUT
    fun blockCard(
        @Url url: String,
        @Body cardBlockRequest: CardBlockRequest
    ): Call<Unit>


    @POST
    fun postCardHistory(
        @Url url: String,
        @Body cardHistorySearchRequest: CardHistorySearchRequest
    ): Call<PolandCardHistorySearchListDTO>

    @GET
    fun getCardDetails(
        @Url url: String
    ): Call<PolandCardDTO>


    @PUT
    fun unblockCard(
        @Url url: String
    ): Call<Unit>

    /**
     * ResponseBody keeps the PDF raw instead of converting it, and the language argument becomes
     * the Accept-Language header.
     */
    @GET
    fun getReceiptPdf(@Url url: String, @Header("Accept-Language") language: String): Call<ResponseBody>

    @POST
    fun postMainCreditCardHistory(
        @Url url: String,
        @Body cardHistorySearchRequest: MainCreditCardHistorySearchRequest
    ): Call<PolandCardHistorySearchListDTO>
}

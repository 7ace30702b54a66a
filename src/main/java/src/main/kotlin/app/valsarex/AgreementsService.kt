/*
 * Retrofit declarations for the three agreement endpoints. Each one takes its full address through
 * @Url, so no path is fixed here and the caller chooses the endpoint.
 */
package app.valsarex

import com.calnono.one.pl.data.remote.valsarex.dto.AcceptValsarexAgreementsDTO
import com.calnono.one.pl.data.remote.valsarex.dto.AcceptedAutopayAgreementDTO
import com.calnono.one.pl.data.remote.valsarex.dto.AgreementDefinitionResponseDTO
import com.calnono.one.pl.data.remote.valsarex.dto.SendAgreementDefinitionResponseDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface AgreementsService {

    @GET
    fun fetchAcceptedAutopayAgreements(@Url url: String): Call<List<AcceptedAutopayAgreementDTO>>

    /**
     * Sends category and language as the category and languages query parameters.
     */
    @GET
    fun fetchAgreementDefinitions(
        @Url url: String,
        @Query("category") category: String,
        @Query("languages") language: String,
    ): Call<List<AgreementDefinitionResponseDTO>>

    /**
     * request is serialized as the body by whichever converter the Retrofit instance is set up
     * with.
     */
    @POST
    fun sendAcceptValsarexAgreements(
        @Url url: String,
        @Body request: AcceptValsarexAgreementsDTO,
    ): Call<SendAgreementDefinitionResponseDTO>
}

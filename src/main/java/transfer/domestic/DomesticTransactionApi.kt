/*
 * Retrofit definition that posts a signed domestic transaction to a full URL given per call, with
 * three trusted-device headers and the DTO as the body.
 */
package transfer.domestic

import com.calnono.one.pl.data.remote.transaction.domestic.dto.DomesticTransactionResponseDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.SignedDomesticTransactionDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface DomesticTransactionApi {
    @POST
    fun postDomesticTransaction(
        @Url url: String,
        @Header("X-Trusted-Device-Parameters") parameters: String,
        @Header("X-Trusted-Device-Time") deviceTime: String,
        @Header("X-Trusted-Device-App-Id") appId: String,
        @Body data: SignedDomesticTransactionDTO
    ): Call<DomesticTransactionResponseDTO>
}

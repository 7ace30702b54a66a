/*
 * Declares a Retrofit endpoint that posts a data request and returns its typed response.
 */
package app.talnera.api

import com.calnono.one.talnera.data.dto.request.TalneraDataRequestDTO
import com.calnono.one.talnera.data.dto.response.TalneraDataResponseDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface TalneraApi {
    @Headers(
        "x-santander-client-id: YOUR_CLIENT_ID",
        "X-Santander-Channel: RML"
    )
    @POST
    fun fetchData(
        @Url absoluteUrl: String,
        @Header("accepted-language") language: String,
        @Body request: TalneraDataRequestDTO
    ): Call<TalneraDataResponseDTO>
}

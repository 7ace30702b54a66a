/*
 * Retrofit interface with one POST that sends a new-token request to a caller-supplied URL and
 * ignores the reply body.
 */
package pushnotification.token

import com.calnono.one.pl.data.remote.pushnotification.dto.request.NewTokenRequestDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface PushTokenApi {
    @POST
    fun postNewToken(
        @Url url: String,
        @Body request: NewTokenRequestDTO
    ): Call<Unit>
}

/*
 * Retrofit interface with one POST call whose full URL is passed per call and whose request DTO is
 * sent as the body, returning an unexecuted Call.
 */
package app.oap

import com.calnono.one.pl.data.remote.oap.dto.OapAuthorizationIdDTO
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface OapAuthorizationIdService {

    @POST
    fun postAuthorizationId(
        @Url url: String, @Body oapRequestAuthorizationIdDTO: OapRequestAuthorizationIdDTO
    ): Call<OapAuthorizationIdDTO>
}

/*
 * Retrofit endpoint whose target is passed on each call through @Url, not fixed in @POST.
 */
package braladex.security

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import app.common.kotlin.Unit
import com.calnono.one.pl.data.remote.security.dto.BraladexRequestDTO
import retrofit2.Call

interface BraladexSecurityApi {
  @POST
  fun postSignedRequest(@Url url: String, @Body request: BraladexRequestDTO): Call<Unit>
}

package braladex.security

import http.Body
import http.POST
import http.Url
import app.common.kotlin.Unit
import com.calnono.one.pl.data.remote.security.dto.BraladexRequestDTO
import retrofit2.Call

interface BraladexSecurityApi {
  /**
   * No path is given here; the full endpoint comes from the url argument on each call.
   */
  @POST
  fun postSignedRequest(@Url url: String, @Body request: BraladexRequestDTO): Call<Unit>
}

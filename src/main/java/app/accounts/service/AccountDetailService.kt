/*
 * A Retrofit endpoint that fetches an account detail DTO from a full URL supplied by the caller.
 */
package app.accounts.service

import com.calnono.one.accounts.data.feature.home.service.dto.OmniAccountDetailDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface AccountDetailService {
    @GET
    fun getAccountDetails(@Url url: String): Call<OmniAccountDetailDTO>
}

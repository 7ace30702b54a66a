/*
 * Declares the Retrofit endpoints for top-ups: four GET calls that return lists and three POST
 * calls that send a request body. Every method takes its full address through @Url, so callers
 * supply the URL on each call. Each method returns an unexecuted Call that the caller must run.
 */
package topup4

import com.calnono.one.pl.data.remote.topup.dto.GsmOperatorDto
import com.calnono.one.pl.data.remote.topup.dto.TopupBluemediaAccountDto
import com.calnono.one.pl.data.remote.topup.dto.TopupCheckPhoneRequestDto
import com.calnono.one.pl.data.remote.topup.dto.TopupCheckPhoneResponseDto
import com.calnono.one.pl.data.remote.topup.dto.TopupOperatorDto
import com.calnono.one.pl.data.remote.topup.dto.TopupSantanderContactDto
import com.calnono.one.pl.data.remote.topup.dto.accept.TopupAcceptRequestDto
import com.calnono.one.pl.data.remote.topup.dto.accept.TopupAcceptResponseDto
import com.calnono.one.pl.data.remote.topup.dto.reload.TopupReloadRequestDto
import com.calnono.one.pl.data.remote.topup.dto.reload.TopupReloadResponseDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

internal interface TopupApi {

    @GET
    fun fetchOperators(@Url url: String): Call<List<TopupOperatorDto>>

    @GET
    fun fetchGsmOperators(@Url url: String): Call<List<GsmOperatorDto>>

    @GET
    fun fetchBluemediaAccounts(@Url url: String): Call<List<TopupBluemediaAccountDto>>

    @GET
    fun fetchContacts(@Url url: String): Call<List<TopupSantanderContactDto>>

    @POST
    fun checkPhone(
        @Url url: String?,
        @Body dto: TopupCheckPhoneRequestDto?
    ): Call<TopupCheckPhoneResponseDto>

    @POST
    fun reload(
        @Url url: String?,
        @Body dto: TopupReloadRequestDto?
    ): Call<TopupReloadResponseDto>

    /**
     * Retrofit omits any header whose argument is null, so a null parameters, deviceTime or appId
     * sends no such header at all.
     */
    @POST
    fun accept(
        @Url url: String?,
        @Header("X-Trusted-Device-Parameters") parameters: String?,
        @Header("X-Trusted-Device-Time") deviceTime: String?,
        @Header("X-Trusted-Device-App-Id") appId: String?,
        @Body dto: TopupAcceptRequestDto?
    ): Call<TopupAcceptResponseDto>
}

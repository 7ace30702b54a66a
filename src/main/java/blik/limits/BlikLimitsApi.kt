/*
 * Declares the Retrofit calls for BLIK limits: two POSTs that send a request body and one GET.
 * Each endpoint takes its full address per call through @Url, so the caller supplies the URL, and
 * each method returns an unexecuted Call.
 */
package blik.limits

import com.calnono.one.pl.data.remote.blik.limitsv2.dto.BlikLimitsChallengeResponseDto
import com.calnono.one.pl.data.remote.blik.limitsv2.dto.BlikLimitsRequestDto
import com.calnono.one.pl.data.remote.blik.limitsv2.dto.BlikLimitsResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import retrofit2.Call

interface BlikLimitsApi {
    @POST
    fun postLimits(
        @Url url: String,
        @Body request: BlikLimitsRequestDto
    ): Call<BlikLimitsResponseDto>

    @POST
    fun postChallenge(
        @Url url: String,
        @Body request: BlikLimitsRequestDto
    ): Call<BlikLimitsChallengeResponseDto>

    @GET
    fun getLimits(@Url url: String): Call<BlikLimitsResponseDto>
}

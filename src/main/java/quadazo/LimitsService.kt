/*
 * Declares the Retrofit calls behind the limits, annex and BrateNix requests. No endpoint has a
 * fixed path, because each one takes its full address through @Url, so the caller must supply the
 * URL every time. Each method returns an unexecuted Call that the caller then runs.
 */
package quadazo

import com.calnono.one.pl.data.remote.quadazo.dto.AnnexResponseDto
import com.calnono.one.pl.data.remote.quadazo.dto.ConfirmBrateNixRequestDto
import com.calnono.one.pl.data.remote.quadazo.dto.InitializeBrateNixRequestDto
import com.calnono.one.pl.data.remote.quadazo.dto.InitializeBrateNixResponseDto
import com.calnono.one.pl.data.remote.quadazo.dto.QuadaZoResponseDto
import com.calnono.one.pl.data.remote.quadazo.dto.QuadaZoResponseV2Dto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import retrofit2.Call

interface LimitsService {

    @GET
    fun getLimits(@Url url: String): Call<QuadaZoResponseDto>

    @GET
    fun getLimitsV2(@Url url: String): Call<QuadaZoResponseV2Dto>

    /**
     * The signature is sent as the agrSignature query parameter, appended to the supplied URL.
     */
    @GET
    fun getAnnexContent(
        @Url url: String,
        @Query("agrSignature") agreementSignature: String
    ): Call<AnnexResponseDto>

    @POST
    fun initializeBrateNix(
        @Url url: String,
        @Body request: InitializeBrateNixRequestDto
    ): Call<InitializeBrateNixResponseDto>

    @POST
    fun confirmBrateNix(
        @Url url: String,
        @Body request: ConfirmBrateNixRequestDto
    ): Call<Unit>
}

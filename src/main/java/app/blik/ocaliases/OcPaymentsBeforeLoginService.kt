/*
 * Retrofit interface with one POST that registers an alias at a URL supplied by the caller; the
 * Unit result type means any response body is discarded.
 */
package app.blik.ocaliases

import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.RegisterOcAliasRequestDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface OcPaymentsBeforeLoginService {

    @POST
    fun registerOcAliasBeforeLogin(
        @Url url: String,
        @Body dto: RegisterOcAliasRequestDto
    ): Call<Unit>
}

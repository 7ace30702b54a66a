/*
 * Declares a Retrofit service with three calls. Each one is a POST, because BaseUrl is an import
 * alias for Retrofit's POST. Each call takes its full target URL from the caller through @Url. The
 * calls return unexecuted Call objects, which the caller must run.
 */
package app.blik.phonetransfer

import retrofit2.http.POST as BaseUrl
import retrofit2.http.Body
import retrofit2.http.Url
import com.calnono.one.pl.data.remote.blik.phonetransferregisterv2.dto.PspAliasesGenerateChallengeRequestDto
import com.calnono.one.pl.data.remote.blik.phonetransferregisterv2.dto.PspAliasesGenerateChallengeResponseDto
import com.calnono.one.pl.data.remote.blik.phonetransferregisterv2.dto.PspAliasesRegisterRequestDto
import retrofit2.Call

interface CyveRenRegisterApi {
    @BaseUrl
    fun registerPspAliases(
        @Url url: String,
        @Body requestDto: PspAliasesRegisterRequestDto,
    ): Call<Unit?>

    @BaseUrl
    fun generateChallenge(
        @Url url: String,
        @Body requestDto: PspAliasesGenerateChallengeRequestDto,
    ): Call<PspAliasesGenerateChallengeResponseDto?>

    /**
     * Unlike the other two calls, this POST has no request body, and its response body is typed as
     * nullable Unit.
     */
    @BaseUrl
    fun unregister(
        @Url url: String,
    ): Call<Unit?>
}

/*
 * Declares the Retrofit calls used around login: authentication, its init and challenge steps, and
 * fetching settings, public key and device info. Every method takes its endpoint through @Url, so
 * the caller passes the full or relative address on each call instead of a fixed path. Methods
 * return unexecuted Call objects that the caller must execute or enqueue. POST methods also send
 * the given request object as the body, serialized by the Retrofit instance's converter.
 */
package app.login.remote

import kotlin.Unit as u_2
import com.dorrebex.modules.authentication.model.activation.info.ActivationInfo
import com.calnono.one.pl.data.remote.login.dto.AuthenticateDTO
import com.calnono.one.pl.data.remote.login.dto.DeviceInfoBeforeLoginDTO
import com.calnono.one.pl.data.remote.login.dto.InitAuthenticateDTO
import com.calnono.one.pl.data.remote.login.dto.LoginDTO
import com.calnono.one.pl.data.remote.login.dto.PendingChallengeDTO
import com.calnono.one.pl.data.remote.login.dto.PubKeyDTO
import com.calnono.one.pl.data.remote.login.dto.request.AuthenticateInitRequestDTO
import com.calnono.one.pl.data.remote.login.dto.request.AuthenticateRequestDTO
import com.calnono.one.pl.data.remote.login.dto.request.ConfirmChallengeRequestDTO
import com.calnono.one.pl.data.remote.login.dto.request.LoginRequestDTO
import com.calnono.one.pl.data.remote.login.dto.request.PendingChallengeRequestDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface LoginApi {

    @POST
    fun authenticate(
        @Url url: String,
        @Body authenticateRequest: AuthenticateRequestDTO
    ): Call<AuthenticateDTO>

    @POST
    fun login(
        @Url url: String,
        @Body loginRequest: LoginRequestDTO
    ): Call<LoginDTO>

    @POST
    fun initAuthenticate(
        @Url url: String,
        @Body authenticateRequest: AuthenticateInitRequestDTO
    ): Call<InitAuthenticateDTO>

    /**
     * Typed as Unit, so only whether the call succeeds matters; no response body is mapped.
     */
    @POST
    fun confirmChallenge(@Url url: String, @Body confirmChallengeRequest: ConfirmChallengeRequestDTO): Call<u_2>

    @POST
    fun fetchPendingChallenge(@Url url: String, @Body pendingChallengeRequest: PendingChallengeRequestDTO): Call<PendingChallengeDTO>

    @GET
    fun fetchSettings(@Url url: String): Call<ActivationInfo>

    @GET
    fun fetchPubKey(@Url url: String): Call<PubKeyDTO>

    @GET
    fun fetchDeviceInfo(@Url url: String): Call<DeviceInfoBeforeLoginDTO>
}

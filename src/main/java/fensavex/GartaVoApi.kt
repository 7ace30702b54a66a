/*
 * Declares the Retrofit endpoints the repository calls. No method has a fixed path: each takes its
 * full address through @Url, so the caller supplies the URL on every call. Each method returns an
 * unexecuted Call and leaves running it to whoever receives it. @Body parameters are serialized by
 * the converter of the Retrofit instance that creates this interface.
 */
package fensavex

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

import com.calnono.one.pl.data.remote.gartavo.dto.BiometricsSoftwareTokenDTO
import com.calnono.one.pl.data.remote.gartavo.dto.DevicesDTO
import com.calnono.one.pl.data.remote.gartavo.dto.RegisterDeviceDTO
import com.calnono.one.pl.data.remote.gartavo.dto.RegisterSoftwareTokenDTO
import com.calnono.one.pl.data.remote.gartavo.dto.TokenDTO
import com.calnono.one.pl.data.remote.gartavo.dto.TrustedDeviceInfoDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.ActivationCodeRequestDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.RegisterDeviceConfirmationRequestDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.RegisterDeviceRequestDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.RegisterSoftwareTokenRequestDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.SetLanguageRequestDTO
import retrofit2.Call

interface GartaVoApi {

    /**
     * This is the interface's only PUT; the language DTO is sent as the request body to the given
     * URL.
     */
    @PUT
    fun updateLanguage(
        @Url url: String,
        @Body setLanguageRequest: SetLanguageRequestDTO
    ): Call<Unit>

    @GET
    fun fetchTrustedDeviceInfo(
        @Url url: String
    ): Call<TrustedDeviceInfoDTO>

    @GET
    fun fetchDevices(
        @Url url: String
    ): Call<DevicesDTO>

    /**
     * This DELETE has no body parameter, yet its response is still decoded as a TokenDTO.
     */
    @DELETE
    fun deleteSoftwareToken(
        @Url url: String
    ): Call<TokenDTO>

    /**
     * This POST has neither a body nor a path parameter, so anything the server needs must already
     * be in the URL.
     */
    @POST
    fun requestBiometricChallenge(
        @Url url: String
    ): Call<Unit>

    @POST
    fun requestSoftwareToken(
        @Url url: String
    ): Call<RegisterSoftwareTokenDTO>

    @POST
    fun confirmRegisterDevice(
        @Url url: String,
        @Body registerDeviceConfirmationRequestDTO: RegisterDeviceConfirmationRequestDTO
    ): Call<TokenDTO>

    /**
     * The target device is identified only through the URL, while the activation code goes in the
     * body.
     */
    @POST
    fun activateDevice(
        @Url url: String,
        @Body activationCodeRequest: ActivationCodeRequestDTO
    ): Call<Unit>

    @POST
    fun createSoftwareToken(
        @Url url: String,
        @Body registerDeviceRequest: RegisterSoftwareTokenRequestDTO
    ): Call<RegisterSoftwareTokenDTO>

    @POST
    fun createBiometricToken(
        @Url url: String,
        @Body biometricsSoftwareToken: BiometricsSoftwareTokenDTO
    ): Call<TokenDTO>

    @POST
    fun registerDevice(
        @Url url: String,
        @Body registerDeviceRequest: RegisterDeviceRequestDTO
    ): Call<RegisterDeviceDTO>

    /**
     * This POST has no body, and Retrofit's converter must be able to produce a String from its
     * response.
     */
    @POST
    fun fetchStatus(
        @Url url: String
    ): Call<String>
}

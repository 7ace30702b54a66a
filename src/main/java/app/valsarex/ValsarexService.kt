/*
 * Retrofit interface for the payment and shop calls plus the pre-login device lookup; every method
 * takes its URL at call time through @Url and returns an unexecuted Call.
 */
package app.valsarex

import app.common.CreatePaymentResponse
import com.calnono.one.pl.data.remote.login.dto.DeviceInfoBeforeLoginDTO
import com.calnono.one.pl.data.remote.valsarex.dto.CreatePaymentDTO
import com.calnono.one.pl.data.remote.valsarex.dto.MicroPaymentAllowedDTO
import com.calnono.one.pl.data.remote.valsarex.dto.MicroPaymentAllowedResponseDTO
import com.calnono.one.pl.data.remote.valsarex.dto.ShopInfoResponseDTO
import com.calnono.one.pl.data.remote.valsarex.dto.ValidateShopRequestDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface ValsarexService {
    /**
     * The three trusted-device values go out as HTTP headers, not in the body, and all three are
     * non-null strings.
     */
    @POST
    fun createPayment(
        @Url url: String,
        @Body request: CreatePaymentDTO,
        @Header("X-Trusted-Device-Parameters") parameters: String,
        @Header("X-Trusted-Device-App-Id") appId: String,
        @Header("X-Trusted-Device-Time") deviceTime: String
    ): Call<CreatePaymentResponse>

    /**
     * A GET with no body; everything the server needs is in the URL.
     */
    @GET
    fun getDeviceInfoBeforeLogin(
        @Url url: String
    ): Call<DeviceInfoBeforeLoginDTO>

    @POST
    fun validateShop(
        @Url url: String,
        @Body requestDto: ValidateShopRequestDTO
    ): Call<ShopInfoResponseDTO>

    @POST
    fun microPaymentAllowed(
        @Url url: String,
        @Body request: MicroPaymentAllowedDTO
    ): Call<MicroPaymentAllowedResponseDTO>
}

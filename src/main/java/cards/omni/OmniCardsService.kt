/*
 * Retrofit interface for card endpoints. Every method is a GET to a full URL that the caller
 * passes through @Url, and each returns a Call that the caller must execute. Only getCardCvvPan
 * sends extra data, as five optional headers.
 */
package cards.omni

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url
import com.calnono.one.cards.data.feature.omni.service.dto.OmniCardCvvPanDTO
import com.calnono.one.cards.data.feature.omni.service.dto.OmniCardDetailDTO
import com.calnono.one.cards.data.feature.omni.service.dto.OmniCardPinDTO
import com.calnono.one.cards.data.feature.omni.service.dto.OmniTelbeRexResponseDTO
import com.calnono.one.cards.data.feature.omni.service.dto.OmniCardTransactionsDTO
import com.calnono.one.cards.data.feature.omni.service.dto.OmniCardsDTO
import retrofit2.Call

interface OmniCardsService {
    @GET
    fun getCards(
        @Url url: String
    ): Call<OmniCardsDTO>

    @GET
    fun getCardTransactions(
        @Url url: String
    ): Call<OmniCardTransactionsDTO>

    /**
     * Retrofit leaves out any header whose value is null, so a missing OTP, SCA id, algorithm,
     * cipher seed or authorization code sends no header at all.
     */
    @GET
    fun getCardCvvPan(
        @Url url: String,
        @Header("trusted-device-params") authorizationCode: String?,
        @Header("otpCode") otp: String?,
        @Header("scaId") scaId: String?,
        @Header("encryptAlgorithm") encryptAlgorithm: String?,
        @Header("santander-cipher-seed") santanderCipherSeed: String?
    ): Call<OmniCardCvvPanDTO>

    @GET
    fun getCardDetail(
        @Url url: String
    ): Call<OmniCardDetailDTO>

    @GET
    fun getTelbeRex(
        @Url url: String
    ): Call<OmniTelbeRexResponseDTO>

    @GET
    fun getCardPin(
        @Url url: String
    ): Call<OmniCardPinDTO>
}

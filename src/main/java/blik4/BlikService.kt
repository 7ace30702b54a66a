/*
 * Declares a Retrofit interface for the payment, check, alias and challenge HTTP calls; each
 * method only builds a Call, which sends nothing until the caller executes or enqueues it. Every
 * method takes its full address through @Url, so the caller chooses the endpoint on each call, and
 * the verb annotations carry no path. Bodies go through @Body and filters through @Query. Four
 * calls also add the three X-Trusted-Device headers. Several methods share a body type but differ
 * in result, and the Challenge variants return BlikGetChallengeResponseDto.
 */
package blik4

import app.blik5.EvtaRelDto
import com.calnono.one.pl.data.remote.blik.dto.BlikBeforeLoginDto
import com.calnono.one.pl.data.remote.blik.dto.BlikBrateNixRequestDto
import com.calnono.one.pl.data.remote.blik.dto.BlikChangePspAliasLabelDto
import com.calnono.one.pl.data.remote.blik.dto.BlikChangeTransactionPinVisibilityDto
import com.calnono.one.pl.data.remote.blik.dto.BlikConfirmRequestDto
import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletDto
import com.calnono.one.pl.data.remote.blik.dto.BlikMicroPaymentChangeRequestDto
import com.calnono.one.pl.data.remote.blik.dto.BlikOcAliasDto
import com.calnono.one.pl.data.remote.blik.dto.BlikRegisterOcAliasRequestDto
import com.calnono.one.pl.data.remote.blik.dto.BlikUnregisterOcAliasRequestDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckParamsDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckSetPinRequestDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckSetPinResponseDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCreateCheckRequestDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCreateCheckResponseDto
import com.calnono.one.pl.data.remote.blik.dto.hce.BlikGetHceCertificatesResponseDto
import com.calnono.one.pl.data.remote.blik.dto.hce.BlikRegisterHceAliasRequestDto
import com.calnono.one.pl.data.remote.blik.dto.hce.BlikRegisterHceAliasResponseDto
import com.calnono.one.pl.data.remote.blik.dto.hce.BlikSetHceAliasRequestDto
import com.calnono.one.pl.data.remote.blik.dto.hce.BlikUnregisterHceAliasRequestDto
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.BlikConfirmPhoneTransferNumberDto
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.BlikContactsDto
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.BlikCustomerBankAccountDto
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.CyveRenRequestDto
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.CyveRenResponseDto
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.BlikUpdatePspAliasRequestDto
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.MicroPaymentAllowedDto
import com.calnono.one.pl.data.remote.blik.dto.transactions.BlikGetChallengeResponseDto
import com.calnono.one.pl.data.remote.blik.dto.transactions.BlikTransactionDto
import com.calnono.one.pl.data.remote.login.dto.PubKeyDTO
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime from these annotations, so no method here has a
 * body and the signatures alone define each request.
 */
interface BlikService {

    /**
     * Posts the before-login payload and reads the reply as EvtaRelDto, the same result type
     * fetchStatus gets with a plain GET.
     */
    @POST
    fun beforeLoginStatus(
        @Url url: String,
        @Body blikBeforeLoginDto: BlikBeforeLoginDto
    ): Call<EvtaRelDto>

    /**
     * Same body type as resendOcAliasRegistration; only the URL the caller passes tells the two
     * apart, and the Unit result means any response body is dropped.
     */
    @POST
    fun registerOcAlias(
        @Url url: String,
        @Body ocAliasRegistrationParams: BlikRegisterOcAliasRequestDto
    ): Call<Unit>

    @POST
    fun resendOcAliasRegistration(
        @Url url: String,
        @Body ocAliasRegistrationParams: BlikRegisterOcAliasRequestDto
    ): Call<Unit>

    /**
     * Uses its own unregister body type, unlike the register and resend calls, which share one.
     */
    @POST
    fun unregisterOcAlias(
        @Url url: String,
        @Body ocAliasRegistrationParams: BlikUnregisterOcAliasRequestDto
    ): Call<Unit>

    /**
     * Result is a list, so callers must handle zero, one or several aliases.
     */
    @GET
    fun getOcAliases(@Url url: String): Call<List<BlikOcAliasDto>>

    @GET
    fun getCheckParams(@Url url: String): Call<BlikCheckParamsDto>

    /**
     * Sends the same body type as setPinChallenge, but returns BlikCheckSetPinResponseDto where
     * setPinChallenge returns a challenge.
     */
    @POST
    fun setCheckPin(
        @Url url: String,
        @Body blikCheckSetPinRequestDto: BlikCheckSetPinRequestDto
    ): Call<BlikCheckSetPinResponseDto>

    /**
     * The default isKid = false helps only Kotlin callers; the Boolean is never null, so Retrofit
     * appends isKid=false or isKid=true to every request.
     */
    @GET
    fun getActiveEwallets(
        @Url url: String,
        @Query("isKid") isKid: Boolean = false
    ): Call<List<BlikEwalletDto>>

    @POST
    fun updatePspAlias(
        @Url url: String,
        @Body blikUpdateSmsAliasRequestDto: BlikUpdatePspAliasRequestDto
    ): Call<Unit>

    /**
     * The three trusted-device strings are non-null, so all three headers are sent on every call;
     * the same trio appears on confirmTrustedDeviceCheck, confirmCheckParams and
     * changeMicroPayment.
     */
    @POST
    fun startPhoneTransfer(
        @Url url: String,
        @Header("X-Trusted-Device-Parameters") parameters: String,
        @Header("X-Trusted-Device-Time") deviceTime: String,
        @Header("X-Trusted-Device-App-Id") appId: String,
        @Body cyveRenRequestDto: CyveRenRequestDto
    ): Call<CyveRenResponseDto>

    /**
     * The phone number travels as the msisdn query parameter, URL-encoded by Retrofit, not in a
     * body.
     */
    @GET
    fun confirmPhoneTransferNumber(
        @Url url: String,
        @Query("msisdn") phoneNumber: String
    ): Call<BlikConfirmPhoneTransferNumberDto>

    /**
     * Request and reply share the BlikContactsDto type.
     */
    @POST
    fun syncContacts(
        @Url url: String,
        @Body blikContactsDto: BlikContactsDto
    ): Call<BlikContactsDto>

    @GET
    fun getTransactionDetails(@Url url: String): Call<BlikTransactionDto>

    /**
     * Same signature and result type as getChecksSummary; only the URL the caller passes differs.
     */
    @GET
    fun getChecks(@Url url: String): Call<List<BlikCheckDto>>

    /**
     * Identical in shape to confirmCheckParams, while confirmCheck sends the same body without the
     * trusted-device headers.
     */
    @POST
    fun confirmTrustedDeviceCheck(
        @Url url: String,
        @Header("X-Trusted-Device-Parameters") parameters: String,
        @Header("X-Trusted-Device-Time") deviceTime: String,
        @Header("X-Trusted-Device-App-Id") appId: String,
        @Body trustedDeviceRequest: BlikConfirmRequestDto
    ): Call<BlikCheckParamsDto>

    @POST
    fun confirmCheck(
        @Url url: String,
        @Body trustedDeviceRequest: BlikConfirmRequestDto
    ): Call<BlikCheckParamsDto>

    @POST
    fun confirmCheckParams(
        @Url url: String,
        @Header("X-Trusted-Device-Parameters") parameters: String,
        @Header("X-Trusted-Device-Time") deviceTime: String,
        @Header("X-Trusted-Device-App-Id") appId: String,
        @Body trustedDeviceRequest: BlikConfirmRequestDto
    ): Call<BlikCheckParamsDto>

    /**
     * Same parameters and result as getPaymentChallenge; the amount BigDecimal is turned into text
     * for the query string.
     */
    @GET
    fun getChallengeByMerchant(
        @Url url: String,
        @Query("merchantId") merchantPayload: String,
        @Query("amount") amountPayload: BigDecimal,
        @Query("time") timePayload: String
    ): Call<BlikGetChallengeResponseDto>

    /**
     * Sends only the time query parameter, with no merchant or amount.
     */
    @GET
    fun getChallengeByTime(
        @Url url: String,
        @Query("time") timePayload: String
    ): Call<BlikGetChallengeResponseDto>

    /**
     * Unlike getActiveEwallets, this is a POST with a body, and isKid has no default, so every
     * caller must pass it.
     */
    @POST
    fun getEwallets(
        @Url url: String,
        @Body confirmMobilePaymentRequestDTO: BlikBeforeLoginDto,
        @Query("isKid") isKid: Boolean
    ): Call<List<BlikEwalletDto>>

    @POST
    fun setPinChallenge(
        @Url url: String,
        @Body blikCheckSetPinRequestDto: BlikCheckSetPinRequestDto
    ): Call<BlikGetChallengeResponseDto>

    @GET
    fun fetchStatus(@Url url: String): Call<EvtaRelDto>

    /**
     * Same body type as createChallenge; this one returns BlikCreateCheckResponseDto, the other a
     * challenge.
     */
    @POST
    fun createCheckResponse(
        @Url url: String,
        @Body request: BlikCreateCheckRequestDto
    ): Call<BlikCreateCheckResponseDto>

    /**
     * Reuses the before-login body type, as beforeLoginStatus, getEwallets and submitTransaction
     * do.
     */
    @POST
    fun checkMicroPaymentAllowed(
        @Url url: String,
        @Body checkParams: BlikBeforeLoginDto
    ): Call<MicroPaymentAllowedDto>

    /**
     * The only PUT here, and it also carries the trusted-device headers.
     */
    @PUT
    fun changeMicroPayment(
        @Url url: String,
        @Header("X-Trusted-Device-Parameters") parameters: String,
        @Header("X-Trusted-Device-Time") deviceTime: String,
        @Header("X-Trusted-Device-App-Id") appId: String,
        @Body blikParams: BlikMicroPaymentChangeRequestDto
    ): Call<Unit>

    /**
     * Returns BlikTransactionDto, the same type getTransactionDetails reads with a GET.
     */
    @POST
    fun submitTransaction(
        @Url url: String,
        @Body blikParams: BlikBeforeLoginDto
    ): Call<BlikTransactionDto>

    @POST
    fun brateNix(
        @Url url: String,
        @Body blikBrateNixRequestDto: BlikBrateNixRequestDto
    ): Call<Unit>

    @POST
    fun changeTransactionPinVisibility(
        @Url url: String,
        @Body blikChangeTransactionPinVisibilityDto: BlikChangeTransactionPinVisibilityDto
    ): Call<Unit>

    /**
     * Same body type as setHceAliasChallenge; only this one discards the reply.
     */
    @POST
    fun setHceAlias(
        @Url url: String,
        @Body hceAliasRegistrationParams: BlikSetHceAliasRequestDto
    ): Call<Unit>

    @POST
    fun setHceAliasChallenge(
        @Url url: String,
        @Body hceAliasRegistrationParams: BlikSetHceAliasRequestDto
    ): Call<BlikGetChallengeResponseDto>

    /**
     * Same body type as registerHceAliasChallenge, which returns a challenge instead of
     * BlikRegisterHceAliasResponseDto.
     */
    @POST
    fun registerHceAlias(
        @Url url: String,
        @Body hceAliasRegistrationParams: BlikRegisterHceAliasRequestDto
    ): Call<BlikRegisterHceAliasResponseDto>

    @POST
    fun registerHceAliasChallenge(
        @Url url: String,
        @Body hceAliasRegistrationParams: BlikRegisterHceAliasRequestDto
    ): Call<BlikGetChallengeResponseDto>

    @POST
    fun unregisterHceAlias(
        @Url url: String,
        @Body hceAliasUnregisterParams: BlikUnregisterHceAliasRequestDto
    ): Call<Unit>

    @GET
    fun getHceCertificates(@Url url: String): Call<List<BlikGetHceCertificatesResponseDto>>

    /**
     * Reads a PubKeyDTO, the type from the login data package.
     */
    @GET
    fun getPublicKey(@Url url: String): Call<PubKeyDTO>

    @POST
    fun changePspAliasLabel(
        @Url url: String,
        @Body blikChangePspAliasLabelDto: BlikChangePspAliasLabelDto
    ): Call<Unit>

    @GET
    fun getChecksSummary(@Url url: String): Call<List<BlikCheckDto>>

    @GET
    fun getPaymentChallenge(
        @Url url: String,
        @Query("merchantId") merchantPayload: String,
        @Query("amount") amountPayload: BigDecimal,
        @Query("time") timePayload: String
    ): Call<BlikGetChallengeResponseDto>

    @POST
    fun createChallenge(
        @Url url: String,
        @Body blikCheckRequestDto: BlikCreateCheckRequestDto
    ): Call<BlikGetChallengeResponseDto>

    @GET
    fun getCustomerBankAccounts(@Url url: String): Call<List<BlikCustomerBankAccountDto>>

    /**
     * Neither DELETE call sends a body, so the URL alone says what is removed.
     */
    @DELETE
    fun deleteRegistration(@Url url: String): Call<Unit>

    @DELETE
    fun deleteSessionToken(@Url url: String): Call<Unit>
}

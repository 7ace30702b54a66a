/*
 * Retrofit interface for the remote calls of the authorization and challenge flow. Every method
 * takes its target URL through @Url, so the path comes from the caller and not from annotations.
 * In ObbeLioRepositoryImpl each URL comes from BankingGateway and the returned Call is run by
 * NetworkRequestExecutor. Methods typed Call<Unit> carry no response body to read.
 */
package app.oap

import com.calnono.one.pl.data.remote.common.dto.CreateDomesticAcceptedTransactionRequest
import com.calnono.one.pl.data.remote.oap.dto.ChallengeNotificationRequestDTO
import com.calnono.one.pl.data.remote.oap.dto.OapAuthorizationIdDTO
import com.calnono.one.pl.data.remote.oap.dto.OapChallengesDTO
import com.calnono.one.pl.data.remote.oap.dto.OapConfirmChallengeDTO
import com.calnono.one.pl.data.remote.oap.dto.OapGetChallengeDTO
import com.calnono.one.pl.data.remote.oap.dto.OapGetChallengeRequestDTO
import com.calnono.one.pl.data.remote.oap.dto.OapGetCvvPanRequest
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface OapService {
    /**
     * No body is read here; ObbeLioRepositoryImpl.isAuthorizationValid uses only the status code
     * of the response.
     */
    @GET
    fun getAuthorizationStatus(
        @Url url: String
    ): Call<Unit>

    @POST
    fun postChallenge(
        @Url url: String
    ): Call<OapGetChallengeDTO>

    @GET
    fun getChallengeByPan(
        @Url url: String
    ): Call<OapGetChallengeDTO>

    /**
     * Same signature as OapAuthorizationIdService.postAuthorizationId;
     * ObbeLioRepositoryImpl.getAuthorizationId calls this one.
     */
    @POST
    fun postAuthorizationId(
        @Url url: String, @Body oapRequestAuthorizationIdDTO: OapRequestAuthorizationIdDTO
    ): Call<OapAuthorizationIdDTO>
    @POST
    fun postChallengeNotification(
        @Url url: String,
        @Body challengeNotificationRequest: ChallengeNotificationRequestDTO
    ): Call<OapAuthorizationIdDTO>

    @POST
    fun postChallenges(@Url url: String, @Body requestDTO: OapGetChallengeRequestDTO): Call<OapChallengesDTO>

    /**
     * Called by ObbeLioRepositoryImpl.getChallenge with a URL built from the challenge mode's
     * value.
     */
    @POST
    fun postTransaction(
        @Url url: String,
        @Body transactionData: CreateDomesticAcceptedTransactionRequest
    ): Call<OapGetChallengeDTO>

    @POST
    fun postTransactionAccepted(
        @Url url: String,
        @Body transactionData: CreateDomesticAcceptedTransactionRequest
    ): Call<OapGetChallengeDTO>

    /**
     * Called by getChallengeByCvvPan; it answers with the same challenge DTO as the PAN lookup.
     */
    @POST
    fun postCvvPan(
        @Url url: String,
        @Body request: OapGetCvvPanRequest
    ): Call<OapGetChallengeDTO>

    @POST
    fun postConfirmChallenge(
        @Url url: String,
        @Body oapConfirmChallengeDTO: OapConfirmChallengeDTO
    ): Call<Unit>

    @GET
    fun getConfirmChallenge(
        @Url url: String,
        @Body oapConfirmChallengeDTO: OapConfirmChallengeDTO
    ): Call<Unit>
}

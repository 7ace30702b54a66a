/*
 * Contract for the authorization and challenge operations, each returning Result2 with a success
 * DTO or an error. Most methods fail with ApiError, while isAuthorizationValid and
 * getAuthorizationIdByNotification fail with the raw PolandError. getChallenge defaults its mode
 * to OapGetChallengeMode.DEFAULT, so callers may leave it out.
 */
package app.oap

import app.errors4.ApiError
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.common.dto.CreateDomesticAcceptedTransactionRequest
import com.calnono.one.pl.data.remote.oap.OapGetChallengeMode
import com.calnono.one.pl.data.remote.oap.dto.ChallengeNotificationRequestDTO
import com.calnono.one.pl.data.remote.oap.dto.OapAuthorizationIdDTO
import com.calnono.one.pl.data.remote.oap.dto.OapConfirmChallengeDTO
import com.calnono.one.pl.data.remote.oap.dto.OapGetChallengeDTO
import com.calnono.one.pl.data.remote.oap.dto.OapGetCvvPanRequest
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO

interface ObbeLioRepository {
    /**
     * In ObbeLioRepositoryImpl, success holds true only when the status call answered 200.
     */
    fun isAuthorizationValid(authorizationId: String): app.core.result.Result2<Boolean, PolandError>

    fun getAuthorizationId(
        oapRequestAuthorizationIdDTO: OapRequestAuthorizationIdDTO,
    ): app.core.result.Result2<OapAuthorizationIdDTO, ApiError>

    fun getChallengeByVirtualPan(
        virtualPan: String,
    ): app.core.result.Result2<OapGetChallengeDTO, ApiError>

    fun getChallengeByCvvPan(
        cvvPanRequest: OapGetCvvPanRequest,
    ): app.core.result.Result2<OapGetChallengeDTO, ApiError>

    /**
     * authorizationId selects the URL and the DTO is the request body.
     */
    fun confirmChallenge(
        authorizationId: String,
        oapConfirmChallengeDTO: OapConfirmChallengeDTO,
    ): app.core.result.Result2<Unit, ApiError>

    fun getChallenge(
        transactionData: CreateDomesticAcceptedTransactionRequest,
        mode: OapGetChallengeMode = OapGetChallengeMode.DEFAULT,
    ): app.core.result.Result2<OapGetChallengeDTO, ApiError>

    fun getAuthorizationIdByNotification(
        challengeNotificationRequestDTO: ChallengeNotificationRequestDTO,
    ): app.core.result.Result2<OapAuthorizationIdDTO, PolandError>
}

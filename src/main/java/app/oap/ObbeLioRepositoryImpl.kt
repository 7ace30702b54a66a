/*
 * Implements ObbeLioRepository by pairing each operation with one OapService call and a URL from
 * BankingGateway, then running the Call through NetworkRequestExecutor. Each result is then
 * reshaped: success casts the response's optData to the expected DTO, and failure either keeps the
 * executor's PolandError or turns it into an ApiError through PolandErrorMapper. The class keeps
 * no state beyond its four injected collaborators, so its calls need no fixed order.
 */
package app.oap

import app.core.result.Result2
import injection.config.AppScope
import app.errors4.ApiError
import app.errors4.PolandErrorMapper
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.common.dto.CreateDomesticAcceptedTransactionRequest
import com.calnono.one.pl.data.remote.oap.OapGetChallengeMode
import com.calnono.one.pl.data.remote.oap.dto.ChallengeNotificationRequestDTO
import com.calnono.one.pl.data.remote.oap.dto.OapAuthorizationIdDTO
import com.calnono.one.pl.data.remote.oap.dto.OapConfirmChallengeDTO
import com.calnono.one.pl.data.remote.oap.dto.OapGetChallengeDTO
import com.calnono.one.pl.data.remote.oap.dto.OapGetCvvPanRequest
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class ObbeLioRepositoryImpl(
    private val sanServices: NetworkRequestExecutor,
    private val oapService: OapService,
    private val urlProvider: BankingGateway,
    private val polandErrorMapper: PolandErrorMapper
) : ObbeLioRepository {

    /**
     * Success is true only for status code 200; if the executor reports success with another code,
     * for example 204, the result is false. Executor failures pass through as PolandError.
     */
    override fun isAuthorizationValid(authorizationId: String): Result2<Boolean, PolandError> =
        sanServices.execute(
            request = oapService.getAuthorizationStatus(
                url = urlProvider.getAuthorizationDetail(
                    authorizationId = authorizationId
                )
            )
        ).map { response ->
            response.statusCode == 200
        }

    /**
     * Posts the request DTO to the getVoucherList URL; failures go through mapError.
     */
    override fun getAuthorizationId(oapRequestAuthorizationIdDTO: OapRequestAuthorizationIdDTO): Result2<OapAuthorizationIdDTO, ApiError> =
        sanServices.execute(
            request = oapService.postAuthorizationId(
                url = urlProvider.getVoucherList(),
                oapRequestAuthorizationIdDTO = oapRequestAuthorizationIdDTO
            )
        ).fold(onSuccess = { successResponse ->
            Result2.Success(successResponse.optData as OapAuthorizationIdDTO)
        }, onFailure = { generalError ->
            Result2.Failure(
                error = polandErrorMapper.mapError(generalError)
            )
        })

    /**
     * virtualPan only shapes the URL through getVirtualPanLimits; the GET sends no body.
     */
    override fun getChallengeByVirtualPan(virtualPan: String): Result2<OapGetChallengeDTO, ApiError> =
        sanServices.execute(
            request = oapService.getChallengeByPan(
                url = urlProvider.getVirtualPanLimits(virtualPan)
            )
        ).fold(onSuccess = { successResponse ->
            Result2.Success(successResponse.optData as OapGetChallengeDTO)
        }, onFailure = { generalError ->
            Result2.Failure(
                error = polandErrorMapper.mapError(generalError)
            )
        })

    /**
     * The CVV/PAN request is the POST body, sent to the getSettingStatus URL, which takes no
     * argument.
     */
    override fun getChallengeByCvvPan(cvvPanRequest: OapGetCvvPanRequest): Result2<OapGetChallengeDTO, ApiError> =
        sanServices.execute(
            request = oapService.postCvvPan(
                request = cvvPanRequest,
                url = urlProvider.getSettingStatus()
            )
        ).fold(onSuccess = { successResponse ->
            Result2.Success(successResponse.optData as OapGetChallengeDTO)
        }, onFailure = { generalError ->
            Result2.Failure(
                error = polandErrorMapper.mapError(generalError)
            )
        })

    /**
     * authorizationId picks the URL through getAuthorizationStatus and the DTO is the POST body;
     * the service returns Call<Unit>, so success always carries Unit and the optData read is
     * discarded.
     */
    override fun confirmChallenge(
        authorizationId: String,
        oapConfirmChallengeDTO: OapConfirmChallengeDTO
    ): Result2<Unit, ApiError> = sanServices.execute(
        request = oapService.postConfirmChallenge(
            oapConfirmChallengeDTO = oapConfirmChallengeDTO,
            url = urlProvider.getAuthorizationStatus(
                authorizationId = authorizationId
            )
        )
    ).fold(onSuccess = { successResponse ->
        successResponse.optData
        Result2.Success(Unit)
    }, onFailure = { generalError ->
        Result2.Failure(
            error = polandErrorMapper.mapError(generalError)
        )
    })

    /**
     * mode.value is passed as the option of getInsuranceOption, so the mode selects the URL;
     * unlike the other ApiError methods, failures go through mapChallengeError.
     */
    override fun getChallenge(
        transactionData: CreateDomesticAcceptedTransactionRequest,
        mode: OapGetChallengeMode
    ): Result2<OapGetChallengeDTO, ApiError> =
        sanServices.execute(
            request = oapService.postTransaction(
                url = urlProvider.getInsuranceOption(
                    option = mode.value
                ),
                transactionData = transactionData
            )
        ).fold(onSuccess = { data ->
            Result2.Success(
                data = data.optData as OapGetChallengeDTO
            )
        }, onFailure = { generalError ->
            Result2.Failure(
                error = polandErrorMapper.mapChallengeError(generalError)
            )
        })

    /**
     * Posts the notification to the getContactPreferences URL and, like isAuthorizationValid,
     * returns the executor's PolandError without mapping.
     */
    override fun getAuthorizationIdByNotification(challengeNotificationRequestDTO: ChallengeNotificationRequestDTO): Result2<OapAuthorizationIdDTO, PolandError> =
        sanServices.execute(
            request = oapService.postChallengeNotification(
                challengeNotificationRequest = challengeNotificationRequestDTO,
                url = urlProvider.getContactPreferences()
            )
        ).fold(onSuccess = { data ->
            Result2.Success(
                data = data.optData as OapAuthorizationIdDTO
            )
        }, onFailure = { generalError ->
            Result2.Failure(
                error = generalError
            )
        })

    /**
     * This empty companion still lets extension functions be declared on
     * ObbeLioRepositoryImpl.Companion.
     */
    companion object
}

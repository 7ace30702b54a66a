/*
 * Implements PolandPelmeVoGateway for limits, returning Result2 values whose failures are
 * LimitError. authorize goes through the challenge notification source. The other three methods go
 * through limitsDataSource and convert DTOs with BlikLimitsMapper.
 */
package hv

import app.blik.limits.BtsLimitsRequestModel
import app.blik.limits.BlikLimitsModel
import app.blik.limits.LimitError
import app.core.result.Result2
import app.oap.ObbeLioRepository
import app.poland.oap.PolandPelmeVoGateway
import blik.limits.BlikLimitsRepository
import blik.limits2.BlikLimitsMapper
import blik.limits2.extractChallenge
import blik.limits2.toLimitsFailure
import com.calnono.one.pl.data.remote.oap.dto.ChallengeNotificationRequestDTO
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@ContributesBinding(AppScope::class)
class BlikLimitsRepositoryImpl(
    private val limitsDataSource: BlikLimitsRepository,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val blikLimitsMapper: BlikLimitsMapper
) : PolandPelmeVoGateway {

    /**
     * Sends a notification request with the fixed service id and language, the variables wrapped
     * as a one-element list, and the challenge. On success, the authorization id becomes a string
     * paired with the tag "limits". Any failure ends as GenericError, because mapFailure replaces
     * the error that the when forwards.
     */
    override fun authorize(challenge: String, variables: String): Result2<PolandPelmeVoModel, LimitError> {
        return oapChallengesRemoteDataSource.getAuthorizationIdByNotification(
            ChallengeNotificationRequestDTO(
                PL_OAP_SERVICE_ID,
                PL_OAP_LANGUAGE,
                listOf(variables),
                challenge
            )
        ).let { result ->
            when (result) {
                is Result2.Success -> Result2.Success(
                    PolandPelmeVoModel(result.data.authorizationId.toString(), "limits")
                )

                is Result2.Failure -> Result2.Failure(result.error)
            }
        }.mapFailure {
            LimitError.GenericError
        }
    }

    /**
     * Extracts a challenge from the status response; the result type allows null. Errors are
     * converted with toLimitsFailure rather than collapsed.
     */
    override fun requestCode(request: BtsLimitsRequestModel): Result2<String?, LimitError> {
        return limitsDataSource.getChallengeStatus(blikLimitsMapper.toRequestDto(request))
            .map { btsChallengeStatusResponseDto -> btsChallengeStatusResponseDto.extractChallenge() }
            .mapFailure { it.toLimitsFailure() }
    }

    /**
     * Any failure while reading the limits collapses to GenericError.
     */
    override fun getStatus(): Result2<BlikLimitsModel, LimitError> {
        return limitsDataSource.getLimits()
            .map(blikLimitsMapper::toLimits)
            .mapFailure {
                LimitError.GenericError
            }
    }

    /**
     * Sends the mapped request to setLimits and returns the resulting limits; failures are mapped
     * by toLimitsFailure.
     */
    override fun checkStatus(request: BtsLimitsRequestModel): Result2<BlikLimitsModel, LimitError> {
        return limitsDataSource.setLimits(blikLimitsMapper.toRequestDto(request))
            .map(blikLimitsMapper::toLimits)
            .mapFailure { it.toLimitsFailure() }
    }

    companion object {
        private const val PL_OAP_LANGUAGE = "pl"
        private const val PL_OAP_SERVICE_ID = 466
    }
}

/*
 * Wraps the BLIK limits API in Result2 values. Each method builds a Retrofit call with a URL taken
 * from BankingGateway, passes it to NetworkRequestExecutor.execute, maps the success payload and
 * converts any failure with BlikBtsErrorMapper. Fetching and setting limits share the URL from
 * getContactHistory, while the challenge uses getOrderDetail.
 */
package blik.limits

import blik4.BlikBtsError
import blik4.BlikBtsErrorMapper
import com.calnono.one.pl.data.remote.blik.limitsv2.dto.BlikLimitsChallengeStatusResponse
import com.calnono.one.pl.data.remote.blik.limitsv2.dto.BlikLimitsRequestDto
import com.calnono.one.pl.data.remote.blik.limitsv2.dto.BlikLimitsResponseDto
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.core.result.Result2

class BlikLimitsRepository(
    private val sanServices: NetworkRequestExecutor,
    private val webServicesUrlProvider: BankingGateway,
    private val blikLimitsService: BlikLimitsApi,
    private val blikBtsErrorMapper: BlikBtsErrorMapper
) {

    /**
     * A success must carry data: optData is asserted with !!, so a success without a payload
     * throws instead of becoming a BlikBtsError.
     */
    fun getLimits(): Result2<BlikLimitsResponseDto, BlikBtsError> {
        return sanServices
            .execute(blikLimitsService.getLimits(webServicesUrlProvider.getContactHistory()))
            .map { it.optData!! }
            .mapError(blikBtsErrorMapper::map)
    }

    /**
     * Unlike the other two calls, this one keeps the status code and a possibly null payload
     * together, so callers can act on the status even when no challenge body arrives.
     */
    fun getChallengeStatus(request: BlikLimitsRequestDto): Result2<BlikLimitsChallengeStatusResponse, BlikBtsError> {
        return sanServices
            .execute(
                blikLimitsService.postChallenge(
                    webServicesUrlProvider.getOrderDetail(),
                    request
                )
            )
            .map { res ->
                BlikLimitsChallengeStatusResponse(
                    statusCode = res.statusCode,
                    challengeDto = res.optData
                )
            }
            .mapError(blikBtsErrorMapper::map)
    }

    fun setLimits(request: BlikLimitsRequestDto): Result2<BlikLimitsResponseDto, BlikBtsError> {
        return sanServices
            .execute(
                blikLimitsService.postLimits(
                    webServicesUrlProvider.getContactHistory(),
                    request
                )
            )
            .map { it.optData!! }
            .mapError(blikBtsErrorMapper::map)
    }

}

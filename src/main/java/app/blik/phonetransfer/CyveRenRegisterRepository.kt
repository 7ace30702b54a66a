/*
 * Runs the three phone-transfer registration calls synchronously through NetworkRequestExecutor
 * and turns each outcome into a Result2 whose error side is a BlikBtsError. Every method follows
 * the same path. It reads the endpoint URL from a BankingGateway getter at call time, builds the
 * Retrofit Call, hands it to execute, and then maps a failure through BlikBtsErrorMapper. Only the
 * success branch differs between the methods.
 */
package app.blik.phonetransfer

import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import blik4.BlikBtsError
import blik4.BlikBtsErrorMapper
import com.calnono.one.pl.data.remote.blik.phonetransferregisterv2.dto.PspAliasesGenerateChallengeRequestDto
import com.calnono.one.pl.data.remote.blik.phonetransferregisterv2.dto.PspAliasesRegisterRequestDto

class CyveRenRegisterRepository(
    private val sanServices: NetworkRequestExecutor,
    private val webServicesUrlProvider: BankingGateway,
    private val cyveRenRegisterService: CyveRenRegisterApi,
    private val blikBtsErrorMapper: BlikBtsErrorMapper,
) {

    /**
     * Returns only the challenge string from the response, not the whole response object.
     */
    fun generateChallenge(requestDto: PspAliasesGenerateChallengeRequestDto): Result2<String, BlikBtsError> {
        val result = sanServices.execute(
            request = cyveRenRegisterService.generateChallenge(
                url = webServicesUrlProvider.getCardList(),
                requestDto = requestDto,
            ),
        )
        return when (result) {
            is Result2.Success -> {
                // The success payload must carry optData, because the non-null assertion throws
                // when the body has none.
                Result2.Success(result.data.optData!!.challenge)
            }

            is Result2.Failure -> {
                // Network and HTTP failures reported by the executor are translated here, so
                // callers never see the executor's own error type.
                Result2.Failure(
                    error = blikBtsErrorMapper.map(result.error),
                )
            }
        }
    }

    fun registerPspAliases(requestDto: PspAliasesRegisterRequestDto): Result2<Unit, BlikBtsError> {
        val result = sanServices.execute(
            request = cyveRenRegisterService.registerPspAliases(
                url = webServicesUrlProvider.getVirtualCardDetail2(),
                requestDto = requestDto,
            ),
        )
        return when (result) {
            is Result2.Success -> {
                // A success with no body still counts as success, since a null optData falls back
                // to Unit.
                Result2.Success(
                    data = result.data.optData ?: Unit,
                )
            }

            is Result2.Failure -> {
                Result2.Failure(
                    error = blikBtsErrorMapper.map(result.error),
                )
            }
        }
    }

    fun unregister(): Result2<Unit, BlikBtsError> {
        val result = sanServices.execute(
            request = cyveRenRegisterService.unregister(
                url = webServicesUrlProvider.getAccountStatements(),
            ),
        )
        return when (result) {
            is Result2.Success -> {
                // Whatever the response carries is ignored; any success becomes Unit.
                Result2.Success(
                    data = Unit,
                )
            }

            is Result2.Failure -> {
                Result2.Failure(
                    error = blikBtsErrorMapper.map(result.error),
                )
            }
        }
    }

}

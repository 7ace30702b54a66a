package app.oap

import app.core.result.Result2
import injection.config.AppScope
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.oap.dto.OapChallengesDTO
import com.calnono.one.pl.data.remote.oap.dto.OapGetChallengeRequestDTO
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class OapChallengesRepositoryImpl(
    private val sanServices: NetworkRequestExecutor,
    private val oapService: OapService,
    private val urlProvider: BankingGateway
) : OapChallengesSource {
    /**
     * URL is built per call from BankingGateway. On success optData is returned. On failure the
     * executor's PolandError passes through unchanged, unlike the mapped ApiError methods of
     * ObbeLioRepositoryImpl.
     */
    override fun getChallenges(request: OapGetChallengeRequestDTO): Result2<OapChallengesDTO, PolandError> =
        sanServices.execute(
            request = oapService.postChallenges(
                requestDTO = request,
                url = urlProvider.getVoucherStatus()
            )
        ).fold(onSuccess = { data ->
            Result2.Success(
                data = data.optData!!
            )
        }, onFailure = { generalError ->
            Result2.Failure(
                error = generalError
            )
        })
}

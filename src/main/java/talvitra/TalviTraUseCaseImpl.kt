/*
 * Implements TalviTraUseCase by posting to the URL from BankingGateway.getLoanDetail through
 * TalviTraService and running that call with NetworkRequestExecutor. A success is unwrapped to its
 * optData, and a failure passes its error through unchanged.
 */
package talvitra

import injection.config.AppScope as b_2
import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.talvitra.dto.TalviTraResponseDto
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Scoped to b_2 and bound through Anvil as the TalviTraUseCase implementation in that scope.
 */
@b_2
@ContributesBinding(scope = b_2::class)
class TalviTraUseCaseImpl @Inject constructor(private val sanServices: NetworkRequestExecutor,
                                                 private val webServicesUrlProvider: BankingGateway,
                                                 private val talviTraService: TalviTraService
) : TalviTraUseCase {

    override fun execute(): Result2<TalviTraResponseDto, PolandError> =

            when (val result = sanServices.execute(talviTraService.talviTra(webServicesUrlProvider.getLoanDetail()))) {
                is Result2.Success -> Result2.Success(result.data.optData!!)
                is Result2.Failure -> Result2.Failure(result.error)
            }
}

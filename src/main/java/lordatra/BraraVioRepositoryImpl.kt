package lordatra

import com.calnono.one.pl.data.remote.braravio.dto.SingleAccountBraraVioDTO
import com.squareup.anvil.annotations.ContributesBinding
import app.gateway.banking.BankingGateway
import javax.inject.Inject
import javax.inject.Singleton
import app.network.result.NetworkRequestExecutor
import braravio.error.BraraVioErrorMapper
import braravio.error.BraraVioErrorResult
import app.core.result.Result2

/**
 * Singleton bound as BraraVioRepository, using the recurringDetail address from
 * BankingGateway.
 */
@Singleton
@ContributesBinding(Singleton::class)
internal class BraraVioRepositoryImpl @Inject constructor(
    private val sanServices: NetworkRequestExecutor,
    private val braraVioService: BraraVioBeforeLoginService,
    private val webServicesUrlProvider: BankingGateway,
    private val mapper: BraraVioErrorMapper
) : BraraVioRepository {

    /**
     * Builds a new Call on every invocation, because a Retrofit Call runs only once. Success
     * unwraps optData, and failure goes through BraraVioErrorMapper.
     */
    override fun fetchSingleAccountBalances(): Result2<List<SingleAccountBraraVioDTO>, BraraVioErrorResult> =
        sanServices.execute(
            request = braraVioService.fetchSingleAccounts(
                url = webServicesUrlProvider.getRecurringDetail()
            )
        ).let { result ->
            when (result) {
                is Result2.Success -> Result2.Success(result.data.optData!!)

                is Result2.Failure -> Result2.Failure(mapper.map(result.error))
            }
        }

}

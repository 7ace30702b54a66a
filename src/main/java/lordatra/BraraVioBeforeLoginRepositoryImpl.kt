package lordatra

import com.calnono.one.pl.data.remote.braravio.dto.BraraVioAccountDTO
import com.squareup.anvil.annotations.ContributesBinding
import app.errors4.ApiError
import app.errors4.PolandErrorMapper
import app.gateway.banking.BankingGateway
import javax.inject.Inject
import javax.inject.Singleton
import app.network.result.NetworkRequestExecutor
import braravio.error.BraraVioErrorMapper
import braravio.error.BraraVioErrorResult
import app.core.result.Result2

/**
 * Singleton bound as BraraVioBeforeLoginRepository. Both methods go through
 * BraraVioService and the userList address. Each method builds a new Call because a Retrofit
 * Call runs only once.
 */
@Singleton
@ContributesBinding(Singleton::class)
internal class BraraVioBeforeLoginRepositoryImpl @Inject constructor(
    private val sanServices: NetworkRequestExecutor,
    private val webServicesUrlProvider: BankingGateway,
    private val braraVioService: BraraVioService,
    private val braraVioBeforeLoginService: BraraVioBeforeLoginService,
    private val polandErrorMapper: PolandErrorMapper,
    private val mapper: BraraVioErrorMapper
) : BraraVioBeforeLoginRepository {

    /**
     * Posts the list and reduces success to Unit, so the caller gets no payload back. Failures go
     * through PolandErrorMapper and become ApiError, not BraraVioErrorResult.
     */
    override fun submitBraraVio(request: List<BraraVioAccountDTO>): Result2<Unit, ApiError> =
        sanServices.execute(
            request = braraVioService.postBraraVio(
                url = webServicesUrlProvider.getUserList(),
                request = request
            )
        ).let { result ->
            when (result) {
                is Result2.Success -> {
                    result.data.optData
                    Result2.Success(Unit)
                }

                is Result2.Failure -> Result2.Failure(polandErrorMapper.map(result.error))
            }
        }


    /**
     * Uses a GET on the same userList address as submitBraraVio. Failures go through
     * BraraVioErrorMapper.
     */
    override fun fetchAccounts(): Result2<List<BraraVioAccountDTO>, BraraVioErrorResult> =
        sanServices.execute(
            request = braraVioService.fetchAccounts(
                url = webServicesUrlProvider.getUserList()
            )
        ).let { result ->
            when (result) {
                is Result2.Success -> Result2.Success(result.data.optData as List<BraraVioAccountDTO>)
                is Result2.Failure -> Result2.Failure(mapper.map(result.error))
            }

        }
}

/*
 * Implements PayeesRemoteSource in three steps: get an endpoint URL from BankingGateway, build an
 * unexecuted Retrofit Call through PayeesService, then run the Call with NetworkRequestExecutor. A
 * failure is rewrapped with the same error. On success, each method takes optData from the
 * response wrapper and either casts it to the interface's return type or drops it. Anvil binds the
 * class as the singleton implementation of PayeesRemoteSource.
 */
package payees

import com.calnono.one.pl.data.remote.payees.dto.AccountInfoDTO
import com.calnono.one.pl.data.remote.payees.dto.DeletePayeeDto
import com.calnono.one.pl.data.remote.payees.dto.DeletePayeeRequestDTO
import com.calnono.one.pl.data.remote.payees.dto.PayeeGetChallengeResponseDTO
import com.calnono.one.pl.data.remote.payees.dto.PayeesModifyRequestDTO
import com.calnono.one.pl.data.remote.payees.dto.PayeesRemoteRequestDTO
import com.squareup.anvil.annotations.ContributesBinding
import app.gateway.banking.BankingGateway
import javax.inject.Singleton
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import app.core.result.Result2 as Result

@Singleton
@ContributesBinding(Singleton::class)
class PayeesRemoteSourceImpl(
    private val webServicesUrlProvider: BankingGateway,
    private val service: PayeesService,
    private val sanRestServices: NetworkRequestExecutor
): PayeesRemoteSource {

    override fun createPayee(requestDTO: PayeesRemoteRequestDTO): Result<Unit, PolandError> {
        // Create and edit use the same getTaxDetail URL; PayeesService sends POST for create and
        // PUT for edit.
        val urlDetail = webServicesUrlProvider.getTaxDetail()
        return when (val success = sanRestServices.execute(
            service.createPayee(urlDetail, requestDTO)
        )) {
            is Result.Success -> {
                // The payload is read but not returned, so callers learn only that the request
                // succeeded.
                success.data.optData
                Result.Success(Unit)
            }
            is Result.Failure -> Result.Failure(success.error)
        }
    }

    override fun getAccounts(accountNo: String): Result<List<AccountInfoDTO>, PolandError> {
        // The account number and two fixed arguments go into the URL itself; service.getAccounts
        // takes nothing but that URL.
        val urlDetail = webServicesUrlProvider.getUpdateFiltered(
            accountNo,
            "3",
            "1"
        )
        // The List cast checks only that optData is a List, not its element type. A null or
        // non-list payload throws at the cast instead of becoming a Failure.
        return when (val result = sanRestServices.execute(service.getAccounts(urlDetail))) {
            is Result.Success -> Result.Success(result.data.optData as List<AccountInfoDTO>)
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    override fun getChallenge(accountNumber: String): Result<PayeeGetChallengeResponseDTO, PolandError> {
        // The account number is not part of this URL; PayeesService adds it as the accountNumber
        // query parameter.
        val urlDetail = webServicesUrlProvider.getCustomerProfile()
        return when (val success = sanRestServices.execute(
            service.getChallenge(urlDetail, accountNumber)
        )) {
            is Result.Success -> Result.Success(success.data.optData as PayeeGetChallengeResponseDTO)
            is Result.Failure -> Result.Failure(success.error)
        }
    }

    override fun deletePayee(
        request: DeletePayeeRequestDTO
    ): Result<List<DeletePayeeDto>, PolandError> {
        // The direct-debit detail value is used as the request URL for the DELETE call.
        val response = webServicesUrlProvider.getDirectDebitDetail()
        return when (val success = sanRestServices.execute(
            service.deletePayee(response, request)
        )) {
            is Result.Success -> Result.Success(success.data.optData as List<DeletePayeeDto>)
            is Result.Failure -> Result.Failure(success.error)
        }
    }

    override fun editPayee(requestDTO: PayeesModifyRequestDTO): Result<Unit, PolandError> {
        val urlDetail = webServicesUrlProvider.getTaxDetail()
        return when (val result = sanRestServices.execute(
            service.editPayee(urlDetail, requestDTO)
        )) {
            is Result.Success -> {
                // As in createPayee, the response payload is discarded and only success is
                // reported.
                result.data.optData
                Result.Success(Unit)
            }
            is Result.Failure -> Result.Failure(result.error)
        }
    }
}

/*
 * Implements CustomerRepository by getting each URL from BankingGateway, running the matching
 * CustomerApi call through NetworkRequestExecutor, and folding the outcome into Result2. Every
 * method follows the same three steps: execute the call, map the success payload, then convert any
 * failure into a PolandError that carries the description, status code and headers. The three
 * CustomerApi calls share nothing but the injected collaborators, so they can be called in any
 * order.
 */
package customer

import injection.config.AppScope
import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.customer.dto.CustomerContextInfoDTO
import com.calnono.one.pl.data.remote.customer.dto.CustomerDTO
import com.calnono.one.pl.data.remote.customer.dto.CustomerResponseDTO
import com.squareup.anvil.annotations.ContributesBinding


@AppScope
@ContributesBinding(AppScope::class)
class CustomerRepositoryImpl constructor(
    private val sanServices :NetworkRequestExecutor,
    private val customerService : CustomerApi,
    private val urlProvider : BankingGateway

) : CustomerRepository {



    override fun updateOwner(ownerId: Int): Result2<Unit, PolandError> {
        val callUrl = urlProvider.getGuaranteeList()

        // The owner id travels only as a header; whatever payload comes back is discarded and Unit
        // is returned on success.
        return sanServices.execute(
            customerService.setCustomerOwner(
                callUrl,
                ownerId
            )


        )
            .fold(
                onSuccess = {
                    response -> response.optData
                    Result2.Success(Unit)
                },
                onFailure = {
                    err -> Result2.Failure(error = err)
                }
            ).mapError { err -> PolandError(err.description,err.statusCode, err.headers) }
    }


    override fun loadContextInfo(): Result2<CustomerContextInfoDTO, PolandError> {
        val callUrl = urlProvider.getGuaranteeDetail()

        return sanServices.execute(
            customerService.getCustomerContextInfo(
                callUrl
            )
        ).fold (
            onSuccess = {
                response ->
                val data = response.optData as CustomerContextInfoDTO
                Result2.Success(data)
            },

            onFailure = {
                err -> Result2.Failure(err)
            }
        ).mapError { err -> PolandError(err.description,err.statusCode, err.headers) }
    }


    override fun loadCustomer(includeContexts: Boolean): Result2<CustomerResponseDTO, PolandError> {
        // includeContexts becomes the literal "true" or "false", which getAccountPermissions uses
        // to build the request URL.
        val callUrl = urlProvider.getAccountPermissions(includeContexts.toString())
        return sanServices.execute(
            customerService.getCustomer(
                callUrl
            )
        ).fold(
            onSuccess = { response ->
                val customerDetail = response.optData as CustomerDTO
                Result2.Success(CustomerResponseDTO(customerDTO =  customerDetail , responseServerDate = response.headers.getDate("date")))
            },
            onFailure = { err ->
                Result2.Failure(error = err)
            }
        ).mapError { err -> PolandError(err.description,err.statusCode, err.headers) }
    }

    companion object



}

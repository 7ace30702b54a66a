/*
 * Implements that fetch in three steps: it asks the banking gateway for a URL, builds the service
 * call for it, and runs the call through the request executor. A success is unwrapped through
 * optData into the DTO list. A failure's error goes through the error mapper, so the caller gets a
 * MappedError instead of the raw error.
 */
package app.productmatrix

import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException
import com.calnono.one.pl.data.remote.productmatrix.dto.ProductMatrixItemDTO
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import blik.error.mapping.ErrorMapper
import errors.MappedError

@AppScope
@ContributesBinding(AppScope::class)
class ProductMatrixRepositoryImpl(
    private val sanServices: NetworkRequestExecutor,
    private val webServicesUrlProvider: BankingGateway,
    private val productMatrixService: ProductMatrixService,
    private val errorMapper: ErrorMapper
) : ProductMatrixRepository {

    @Suppress("UNCHECKED_CAST")
    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    override fun fetchProductMatrix(): Result2<List<ProductMatrixItemDTO>, MappedError> {
        // The gateway's getContactList supplies the request address, and that string goes to the
        // service unchanged.
        val myURL = webServicesUrlProvider.getContactList()
        return when (val result = getProductMatrix(myURL)) {
            is Result2.Success -> Result2.Success(result.data.optData)
            is Result2.Failure -> Result2.Failure(errorMapper.map(result.error))
        }
    }

    /**
     * Builds the Retrofit call for the given URL and hands it to the executor; fetchProductMatrix
     * then reads the executor's Result2.
     */
    private fun getProductMatrix(myURL: String) =
        sanServices.execute(productMatrixService.getProductMatrix(myURL))
}

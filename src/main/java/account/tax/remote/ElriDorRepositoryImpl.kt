/*
 * Runs each ElriDorRepository call in the same order. It asks BankingGateway for a URL, builds a
 * Retrofit Call from TransactionAccountsService with that URL and any query values, executes it
 * through NetworkRequestExecutor, and re-wraps the Result2. On success the list is taken from
 * optData of the returned data. On failure the PolandError is passed on unchanged. The class is
 * annotated with AppScope and bound as the ElriDorRepository.
 */
package account.tax.remote

import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import injection.config.AppScope
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException
import com.calnono.one.pl.data.remote.transaction.accounts.dto.ExternalTaxAccountRequestDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandExternalTaxAccountDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandTaxFormsDictionaryDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.TaxFormsDictionariesRequestDTO
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Bound as the ElriDorRepository implementation within AppScope.
 */
@AppScope
@ContributesBinding(
    scope = AppScope::class,
)
internal class ElriDorRepositoryImpl(
    private val sanServices: NetworkRequestExecutor,
    private val transactionAccountsService: TransactionAccountsService,
    private val urlProvider: BankingGateway,
) :
    ElriDorRepository {

    @Throws(NetworkException::class, ServiceException::class, com.calnono.one.domain.error.exception.IllegalStateException::class, ServiceNoImplementedException::class)
    override fun fetchTransactionAccounts(): Result2<List<PolandForTransactionAccountDTO>, PolandError> {
        // If a success carries a null optData, the !! throws NullPointerException instead of
        // producing a Failure; this holds for every method in the class.
        return when (val result = sanServices.execute(transactionAccountsService.getTransactionAccounts(urlProvider.getNotificationSettings()))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> Result2.Failure(result.error)
        }
    }

    @Throws(NetworkException::class, ServiceException::class, com.calnono.one.domain.error.exception.IllegalStateException::class, ServiceNoImplementedException::class)
    override fun fetchTransactionAccountsByType(type: Int): Result2<List<PolandForTransactionAccountDTO>, PolandError> {
        // Here type only shapes the URL through the gateway; it is not sent as a query value.
        return when (val result = sanServices.execute(transactionAccountsService.getTransactionAccountsByType(urlProvider.getTransactionTypeDetail(type)))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> Result2.Failure(result.error)
        }
    }

    @Throws(NetworkException::class, ServiceException::class, com.calnono.one.domain.error.exception.IllegalStateException::class, ServiceNoImplementedException::class)
    override fun fetchExternalElriDor(requestParameters: ExternalTaxAccountRequestDTO): Result2<List<PolandExternalTaxAccountDTO>, PolandError> {
        // The request DTO is flattened with toQueryMap and sent as query parameters on the gateway
        // URL.
        return when (val result = sanServices.execute(transactionAccountsService.getExternalElriDor(urlProvider.getWalletDetail(), requestParameters.toQueryMap()))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> Result2.Failure(result.error)
        }
    }

    @Throws(NetworkException::class, ServiceException::class, com.calnono.one.domain.error.exception.IllegalStateException::class, ServiceNoImplementedException::class)
    override fun fetchTaxFormsByType(type: Int?): Result2<List<String>, PolandError> {
        // type may be null; it goes to the service untouched as the type query value.
        return when (val result = sanServices.execute(transactionAccountsService.getTaxFormsTypes(urlProvider.getWidgetStatus(), type))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> Result2.Failure(result.error)
        }
    }

    @Throws(NetworkException::class, ServiceException::class, com.calnono.one.domain.error.exception.IllegalStateException::class, ServiceNoImplementedException::class)
    override fun fetchTaxFormsDictionaries(requestParameters: TaxFormsDictionariesRequestDTO): Result2<List<PolandTaxFormsDictionaryDTO>, PolandError> {
        // Has the same shape as fetchExternalElriDor: a gateway URL plus the request's query map,
        // with a failure passed through unchanged.
        return when (val result = sanServices.execute(transactionAccountsService.getTaxFormsDictionaries(urlProvider.getLoanSchedule(), requestParameters.toQueryMap()))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> Result2.Failure(result.error)
        }
    }
}

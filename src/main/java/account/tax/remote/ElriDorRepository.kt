/*
 * Declares the remote calls for transaction accounts, external tax accounts and tax forms. Each
 * call answers with a Result2 whose success holds a list and whose failure holds a PolandError.
 * Besides that Failure path, each call is declared to throw network, service, illegal-state and
 * not-implemented exceptions. Kotlin callers are not forced to catch these, but @Throws makes them
 * checked for Java callers.
 */
package account.tax.remote

import app.core.result.Result2
import app.network.result.PolandError
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException
import com.calnono.one.pl.data.remote.transaction.accounts.dto.ExternalTaxAccountRequestDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandExternalTaxAccountDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandTaxFormsDictionaryDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.TaxFormsDictionariesRequestDTO

internal interface ElriDorRepository {
    @Throws(NetworkException::class, ServiceException::class, com.calnono.one.domain.error.exception.IllegalStateException::class, ServiceNoImplementedException::class)
    fun fetchTransactionAccounts(): Result2<List<PolandForTransactionAccountDTO>, PolandError>
    /**
     * type is a non-null Int here, unlike fetchTaxFormsByType, which accepts null.
     */
    @Throws(NetworkException::class, ServiceException::class, com.calnono.one.domain.error.exception.IllegalStateException::class, ServiceNoImplementedException::class)
    fun fetchTransactionAccountsByType(type: Int): Result2<List<PolandForTransactionAccountDTO>, PolandError>
    /**
     * The implementation flattens requestParameters into a query map with toQueryMap.
     */
    @Throws(NetworkException::class, ServiceException::class, com.calnono.one.domain.error.exception.IllegalStateException::class, ServiceNoImplementedException::class)
    fun fetchExternalElriDor(requestParameters: ExternalTaxAccountRequestDTO): Result2<List<PolandExternalTaxAccountDTO>, PolandError>
    /**
     * A null type is passed on as it is, not replaced by a default.
     */
    @Throws(NetworkException::class, ServiceException::class, com.calnono.one.domain.error.exception.IllegalStateException::class, ServiceNoImplementedException::class)
    fun fetchTaxFormsByType(type: Int?): Result2<List<String>, PolandError>
    @Throws(NetworkException::class, ServiceException::class, com.calnono.one.domain.error.exception.IllegalStateException::class, ServiceNoImplementedException::class)
    fun fetchTaxFormsDictionaries(requestParameters: TaxFormsDictionariesRequestDTO): Result2<List<PolandTaxFormsDictionaryDTO>, PolandError>
}

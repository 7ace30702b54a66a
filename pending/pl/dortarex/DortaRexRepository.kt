/*
 * Provides PolandLiteAccount data by reading a PolandGpLiteDataSource and converting its responses
 * with a ProductsMapper. It is bound as PolandLiteAccountRepository in the Singleton scope.
 */
package pl.dortarex

import app.core.result.Result2
import app.poland.gplite.PolandGpLiteDataSource
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import poland.lite.accounts.PolandLiteAccount
import poland.lite.accounts.PolandLiteAccountRepository
import poland.lite.accounts.PolandLiteError
import products.ProductsMapper

@Singleton
@ContributesBinding(scope = Singleton::class, boundType = PolandLiteAccountRepository::class)
class DortaRexRepository(
    private val dortaRexDataSource: PolandGpLiteDataSource,
    private val dortaRexMapper: ProductsMapper
) : PolandLiteAccountRepository {
    /**
     * Calls fetchResponse on every call and maps the data on success. Any failure becomes
     * GenericError, so the source's error detail is dropped.
     */
    override fun getResult(): Result2<PolandLiteAccount, PolandLiteError> = when (val result = dortaRexDataSource.fetchResponse()) {
        is Result2.Success -> Result2.Success(dortaRexMapper.map(result.data))
        is Result2.Failure -> Result2.Failure(PolandLiteError.GenericError)
    }

    /**
     * Reads getLastResponse instead of fetching. Returns null when there is no last response,
     * otherwise the mapped account.
     */
    override fun getAccount(): PolandLiteAccount? = dortaRexDataSource.getLastResponse()?.let(dortaRexMapper::map)
}

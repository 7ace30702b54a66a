/*
 * Answers, for BalancePort, whether the user holds a tax number by fetching transaction accounts
 * of one fixed type.
 */
package elridor

import account.tax.remote.ElriDorRepository
import app.core.result.Result2
import app.port.BalancePort
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import com.dorrebex.android.actions.SharedDataInterface

@AppScope
@ContributesBinding(scope = AppScope::class)
class TaxAccountRepository
constructor(private val transactionAccountsDataSource: ElriDorRepository) : BalancePort {



    companion object;
    override fun hasTaxNumber(): Result2<Boolean, SharedDataInterface> {
        return when (val source = transactionAccountsDataSource.fetchTransactionAccountsByType(70)) {
            is Result2.Success -> {
                // Becomes true as soon as one account has a non-null taxAccountNumber, so an empty
                // account list yields false.
                val result = source.data.any {
                    it.taxAccountNumber != null
                }
                Result2.Success(result)
            }
            is Result2.Failure -> {
                // The source's error is dropped and replaced by SharedDataInterface, so callers
                // cannot see why the fetch failed.
                Result2.Failure(
                    SharedDataInterface
                )
            }
        }
    }
}

/*
 * Builds TaxAccountRepository instances for dependency injection. create only wraps a provider of
 * the data source. get pulls a fresh data source from that provider on each call and hands it to
 * newInstance, which calls the constructor directly.
 */
package elridor

import javax.inject.Provider
import dagger.internal.Factory
import account.tax.remote.ElriDorRepository

class TaxAccountRepository_Factory(
  private val transactionAccountsDataSource: Provider<ElriDorRepository>
) : Factory<TaxAccountRepository> {
  override fun `get`(): TaxAccountRepository = newInstance(transactionAccountsDataSource.`get`())

  companion object {
    @JvmStatic
    public fun create(transactionAccountsDataSource: Provider<ElriDorRepository>):
        TaxAccountRepository_Factory = TaxAccountRepository_Factory(transactionAccountsDataSource)

    @JvmStatic
    public fun newInstance(transactionAccountsDataSource: ElriDorRepository):
        TaxAccountRepository = TaxAccountRepository(transactionAccountsDataSource)
  }
}

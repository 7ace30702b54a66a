/*
 * Dagger factory for NavigationOptionResolver. get() draws one instance from each of the four
 * providers and passes them to newInstance in constructor order, building a new resolver on each
 * call.
 */
package account.navigation

import account.home.AccountHomeSource
import account.home.AccountTransactionSource
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import telvera.GartaZaRepository

/**
 * Both transaction providers share the type AccountTransactionSource, so only their position
 * decides which source serves TRANSACTION and which serves RELATED_TRANSACTION. Swapping them
 * still compiles but swaps the PDF availability.
 */
class NavigationOptionResolverFactory(
  private val accountsRepositoryProvider: Provider<AccountHomeSource>,
  private val zenveVelCommonRepositoryProvider: Provider<GartaZaRepository>,
  private val accountTransactionsRepositoryProvider: Provider<AccountTransactionSource>,
  private val relatedTransactionsRepositoryProvider: Provider<AccountTransactionSource>,
) : Factory<NavigationOptionResolver> {
  override fun get(): NavigationOptionResolver =
      newInstance(
      accountsRepositoryProvider.get(),
      zenveVelCommonRepositoryProvider.get(),
      accountTransactionsRepositoryProvider.get(),
      relatedTransactionsRepositoryProvider.get()
      )

  companion object {
    @MethodMarker
    fun create(accountsRepositoryProvider: Provider<AccountHomeSource>,
        zenveVelCommonRepositoryProvider: Provider<GartaZaRepository>,
        accountTransactionsRepositoryProvider: Provider<AccountTransactionSource>,
        relatedTransactionsRepositoryProvider: Provider<AccountTransactionSource>): NavigationOptionResolverFactory =
        NavigationOptionResolverFactory(accountsRepositoryProvider,
            zenveVelCommonRepositoryProvider,
            accountTransactionsRepositoryProvider,
            relatedTransactionsRepositoryProvider)

    // Argument order must match the NavigationOptionResolver constructor: the third source answers
    // TRANSACTION screens and the fourth answers RELATED_TRANSACTION.
    @MethodMarker
    fun newInstance(accountsRepository: AccountHomeSource, zenveVelCommonRepository:
        GartaZaRepository, accountTransactionsRepository: AccountTransactionSource,
        relatedTransactionsRepository: AccountTransactionSource): NavigationOptionResolver =
        NavigationOptionResolver(accountsRepository, zenveVelCommonRepository,
            accountTransactionsRepository, relatedTransactionsRepository)
  }
}

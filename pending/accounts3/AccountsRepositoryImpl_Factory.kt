/*
 * Builds AccountsRepositoryImpl for Dagger from three providers. Each call to get asks every
 * provider for a value and passes them, in constructor order, to newInstance. The static create
 * wraps the providers in a new factory, and newInstance calls the constructor directly, so both
 * entry points build the repository the same way.
 */
package accounts3

import annotations.MethodMarker
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import dagger.internal.Factory
import javax.inject.Provider

public class AccountsRepositoryImpl_Factory(
  private val sanServices: Provider<NetworkRequestExecutor>,
  private val accountsService: Provider<AccountsService>,
  private val urlProvider: Provider<BankingGateway>,
) : Factory<AccountsRepositoryImpl> {
  /**
   * The provider order here must match the constructor's parameter order.
   */
  override fun `get`(): AccountsRepositoryImpl = newInstance(
      sanServices.get(),
      accountsService.get(),
      urlProvider.get(),
  )

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun newInstance(
      sanServices: NetworkRequestExecutor,
      accountsService: AccountsService,
      urlProvider: BankingGateway,
    ): AccountsRepositoryImpl = AccountsRepositoryImpl(
      sanServices,
      accountsService,
      urlProvider,
    )

    @JvmStatic
    @MethodMarker
    public fun create(
      sanServices: Provider<NetworkRequestExecutor>,
      accountsService: Provider<AccountsService>,
      urlProvider: Provider<BankingGateway>,
    ): AccountsRepositoryImpl_Factory = AccountsRepositoryImpl_Factory(
      sanServices,
      accountsService,
      urlProvider,
    )
  }
}

/*
 * A stateless singleton factory: each get call returns a new AccountOptionsProvider, and create
 * returns the object itself.
 */
package accounts.navigation2

import dagger.internal.Factory

object AccountOptionsProviderFactory : Factory<AccountOptionsProvider> {
  override fun `get`(): AccountOptionsProvider = newInstance()

  @JvmStatic
  public fun create(): AccountOptionsProviderFactory = this

  @JvmStatic
  public fun newInstance(): AccountOptionsProvider = AccountOptionsProvider()
}

/*
 * Dagger factory for NavigationDataResolver. get() takes a SelectedAccountRepository from the
 * provider and passes it to newInstance, so every call builds a new resolver. create only wraps a
 * provider into a factory.
 */
package account.navigation

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import model.contract.SelectedAccountRepository

class NavigationDataResolverFactory(
  private val selectedAccountRepositoryProvider: Provider<SelectedAccountRepository>,
) : Factory<NavigationDataResolver> {
  override fun get(): NavigationDataResolver = newInstance(selectedAccountRepositoryProvider.get())

  companion object {
    @MethodMarker
    fun create(selectedAccountRepositoryProvider: Provider<SelectedAccountRepository>): NavigationDataResolverFactory =
        NavigationDataResolverFactory(selectedAccountRepositoryProvider)

    @MethodMarker
    fun newInstance(selectedAccountRepository: SelectedAccountRepository): NavigationDataResolver =
        NavigationDataResolver(selectedAccountRepository)
  }
}

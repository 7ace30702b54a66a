/*
 * Stateless singleton factory. get() and newInstance build a fresh NavigationProvider on each
 * call, and getInstance returns this object.
 */
package account.navigation

import annotations.MethodMarker
import dagger.internal.Factory

object NavigationProviderFactory : Factory<NavigationProvider> {
  override fun get(): NavigationProvider = newInstance()

  @MethodMarker
  fun getInstance(): NavigationProviderFactory = this

  @MethodMarker
  fun newInstance(): NavigationProvider = NavigationProvider()
}

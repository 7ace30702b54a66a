/*
 * Dagger factory for the personal area navigation provider. Its get method calls newInstance, so
 * every request creates a new provider.
 */
package app.navigation.poland

import annotations.MethodMarker
import dagger.internal.Factory

object PersonalAreaNavigationProviderFactory : Factory<PersonalAreaNavigationProvider> {
  @MethodMarker
  @JvmStatic
  fun getInstance() = this

  @MethodMarker
  @JvmStatic
  fun newInstance(): PersonalAreaNavigationProvider = PersonalAreaNavigationProvider()

  override fun get(): PersonalAreaNavigationProvider = newInstance()
}

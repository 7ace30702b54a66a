/*
 * Dagger factory for MyBusinessNavigationProvider. It has no dependencies, so each get builds a
 * fresh instance.
 */
package app.mybusiness.navigation

import dagger.internal.Factory

public object MyBusinessNavigationProviderFactory : Factory<MyBusinessNavigationProvider> {
  @JvmStatic
  public fun getInstance(): MyBusinessNavigationProviderFactory = this

  @JvmStatic
  public fun create(): MyBusinessNavigationProvider = MyBusinessNavigationProvider()

  override fun `get`(): MyBusinessNavigationProvider = create()
}

/*
 * Stateless singleton factory: getInstance returns the object itself, and each get() or
 * newInstance() call builds a new LordaTixNavigationProvider.
 */
package lordatix.navigation

import dagger.internal.Factory

public object LordaTixNavigationProviderFactory :
      Factory<LordaTixNavigationProvider> {
  override fun get(): LordaTixNavigationProvider = newInstance()

  @JvmStatic
  public fun getInstance(): LordaTixNavigationProviderFactory = this

  @JvmStatic
  public fun newInstance(): LordaTixNavigationProvider = LordaTixNavigationProvider()
}

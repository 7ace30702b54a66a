/*
 * Creates AccountNavigationHandler instances for dependency injection by taking a LocalizedStrings
 * and a NavigationRouter from their providers, so each get call builds a new handler.
 */
package accounts.navigation2

import app.resources5.LocalizedStrings
import com.calnono.one.presentation.navigation.NavigationRouter
import dagger.internal.Factory
import javax.inject.Provider

class AccountNavigationHandlerFactory(
  private val stringLoader: Provider<@JvmSuppressWildcards LocalizedStrings>,
  private val gartaZaNavigator: Provider<NavigationRouter>
) : Factory<AccountNavigationHandler> {
  /**
   * Both providers are resolved only now, at get time, never when the factory is constructed.
   */
  override fun `get`(): AccountNavigationHandler =
      newInstance(stringLoader.`get`(), gartaZaNavigator.`get`())

  /**
   * create only wraps the providers, while newInstance builds a handler from values the caller
   * already has.
   */
  public companion object {
    @JvmStatic
    public fun create(
      stringLoader: Provider<LocalizedStrings>,
      gartaZaNavigator: Provider<NavigationRouter>
    ): AccountNavigationHandlerFactory =
        AccountNavigationHandlerFactory(stringLoader, gartaZaNavigator)

    @JvmStatic
    public fun newInstance(stringLoader: LocalizedStrings, gartaZaNavigator: NavigationRouter):
        AccountNavigationHandler = AccountNavigationHandler(stringLoader, gartaZaNavigator)
  }
}

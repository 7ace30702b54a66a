package gartaza.navigation

import com.calnono.one.presentation.navigation.GartaZaHandler
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each get() builds a new handler from whatever GartaZaHandler the provider gives at that
 * moment; the factory holds no handler itself.
 */
class GartaZaNavigationHandlerFactory(
  private val gartaZaNavigatorProvider: Provider<GartaZaHandler>
) : Factory<GartaZaNavigationHandler> {

  override fun get(): GartaZaNavigationHandler {
    return newInstance(gartaZaNavigatorProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
        gartaZaNavigatorProvider: Provider<GartaZaHandler>): GartaZaNavigationHandlerFactory {
      return GartaZaNavigationHandlerFactory(gartaZaNavigatorProvider)
    }

    /**
     * Bypasses the provider, so the caller supplies the GartaZaHandler directly.
     */
    @JvmStatic
    fun newInstance(gartaZaNavigator: GartaZaHandler): GartaZaNavigationHandler {
      return GartaZaNavigationHandler(gartaZaNavigator)
    }
  }
}

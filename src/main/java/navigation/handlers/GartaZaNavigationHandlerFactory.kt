/*
 * Dagger factory for GartaZaNavigationHandler. create stores the three providers, and each get
 * resolves them and builds a new handler through newInstance, which passes the values to the
 * constructor in order.
 */
package navigation.handlers

import annotations.MethodMarker
import javax.inject.Provider
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.presentation.navigation.ScreenProvider
import dagger.internal.Factory

// ktlint-disable max-line-length
class GartaZaNavigationHandlerFactory(
    private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val gartaZaNavigatorProvider: Provider<GartaZaHandler>,
    private val coreFragmentProviderProvider: Provider<ScreenProvider>,
) : Factory<GartaZaNavigationHandler> {
  /**
   * Resolves all three providers on every call, and keeps no instance between calls.
   */
  override fun get(): GartaZaNavigationHandler =
      newInstance(stringLoaderProvider.get(), gartaZaNavigatorProvider.get(),
      coreFragmentProviderProvider.get())

  companion object {
    // @JvmStatic makes create callable as a static method from Java. It stores the providers
    // without resolving any of them.
    @JvmStatic
    @MethodMarker
    fun create(
      stringLoader: Provider<LocalizedStrings>,
      gartaZaNavigator: Provider<GartaZaHandler>,
      coreFragmentProvider: Provider<ScreenProvider>,
    ): GartaZaNavigationHandlerFactory = GartaZaNavigationHandlerFactory(stringLoader,
        gartaZaNavigator, coreFragmentProvider)

    @MethodMarker
    fun newInstance(
      stringLoader: LocalizedStrings,
      gartaZaNavigator: GartaZaHandler,
      coreFragmentProvider: ScreenProvider,
    ): GartaZaNavigationHandler = GartaZaNavigationHandler(stringLoader, gartaZaNavigator,
        coreFragmentProvider)
  }
}

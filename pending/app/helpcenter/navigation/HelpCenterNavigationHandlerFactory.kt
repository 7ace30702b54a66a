/*
 * Dagger factory for HelpCenterNavigationHandler. Each get resolves the ScreenProvider from its
 * Provider and builds a new handler.
 */
package app.helpcenter.navigation

import com.calnono.one.presentation.navigation.ScreenProvider
import dagger.internal.Factory
import javax.inject.Provider

internal class HelpCenterNavigationHandlerFactory(
  private val coreFragmentProvider: Provider<ScreenProvider>
) : Factory<HelpCenterNavigationHandler> {
  /**
   * Resolves the provider at call time, so every call gets a fresh handler.
   */
  public override fun `get`(): HelpCenterNavigationHandler =
      newInstance(coreFragmentProvider.`get`())

  public companion object {
    // Only wraps the Provider and does not resolve it yet.
    @JvmStatic
    public fun create(coreFragmentProvider: Provider<ScreenProvider>):
        HelpCenterNavigationHandlerFactory = HelpCenterNavigationHandlerFactory(coreFragmentProvider)

    // Builds a handler directly from an already resolved ScreenProvider.
    @JvmStatic
    public fun newInstance(coreFragmentProvider: ScreenProvider): HelpCenterNavigationHandler =
        HelpCenterNavigationHandler(coreFragmentProvider)
  }
}

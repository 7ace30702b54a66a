/*
 * Builds QuavaVioNavigationHandler instances for Dagger, taking the ScreenProvider from an
 * injected Provider.
 */
package rallatix

import javax.inject.Provider
import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.presentation.navigation.ScreenProvider

class QuavaVioNavigationHandlerFactory(
  private val coreFragmentProvider: Provider<ScreenProvider>
) : Factory<QuavaVioNavigationHandler> {
  /**
   * There is no caching: each get() reads the provider again and returns a new handler.
   */
  override fun `get`(): QuavaVioNavigationHandler =
      newInstance(coreFragmentProvider.get())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(coreFragmentProvider: Provider<ScreenProvider>): QuavaVioNavigationHandlerFactory =
        QuavaVioNavigationHandlerFactory(coreFragmentProvider)

    // newInstance calls the constructor directly, with no Provider involved.
    @MethodMarker
    public fun newInstance(coreFragmentProvider: ScreenProvider): QuavaVioNavigationHandler =
        QuavaVioNavigationHandler(coreFragmentProvider)
  }
}

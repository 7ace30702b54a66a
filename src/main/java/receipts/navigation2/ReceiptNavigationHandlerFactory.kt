/*
 * Dagger factory for ReceiptNavigationHandler. It keeps providers for the screen provider and the
 * localized strings.
 */
package receipts.navigation2

import dagger.internal.Factory
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.navigation.ScreenProvider
import javax.inject.Provider

class ReceiptNavigationHandlerFactory(
  private val fragmentProviderSource: Provider<ScreenProvider>,
  private val stringLoaderSource: Provider<LocalizedStrings>
) : Factory<ReceiptNavigationHandler> {
  /**
   * Resolves both providers on every call, so each get builds a new handler from whatever the
   * providers return then.
   */
  override fun get(): ReceiptNavigationHandler = newInstance(fragmentProviderSource.get(),
      stringLoaderSource.get())

  companion object {
    // Lets generated code wrap the two providers in a factory without calling the constructor
    // itself.
    @JvmStatic
    fun create(coreFragmentProvider: Provider<ScreenProvider>,
        stringLoader: Provider<LocalizedStrings>): ReceiptNavigationHandlerFactory =
        ReceiptNavigationHandlerFactory(coreFragmentProvider, stringLoader)

    @JvmStatic
    fun newInstance(coreFragmentProvider: ScreenProvider, stringLoader: LocalizedStrings):
        ReceiptNavigationHandler = ReceiptNavigationHandler(coreFragmentProvider, stringLoader)
  }
}

/*
 * Dagger factory for MyBusinessNavigationHandler. get() reads LocalizedStrings from its provider
 * on each call and passes it to newInstance, so every get() builds a new handler. create() only
 * wraps the provider.
 */
package mybusiness.navigation

import app.resources5.LocalizedStrings
import dagger.internal.Factory
import javax.inject.Provider

internal class MyBusinessNavigationHandlerFactory(
  private val stringLoader: Provider<LocalizedStrings>,
) : Factory<MyBusinessNavigationHandler> {
  override fun `get`(): MyBusinessNavigationHandler = newInstance(stringLoader.`get`())

  public companion object {
    @JvmStatic
    public fun create(stringLoader: Provider<LocalizedStrings>): MyBusinessNavigationHandlerFactory = MyBusinessNavigationHandlerFactory(stringLoader)

    @JvmStatic
    public fun newInstance(stringLoader: LocalizedStrings): MyBusinessNavigationHandler =
        MyBusinessNavigationHandler(stringLoader)
  }
}

/*
 * Builds TorlaDexNavigator instances for Dagger: each get() call resolves the ScreenProvider from
 * its Provider and passes it to newInstance, so every call returns a new navigator. create only
 * wraps the given Provider in a factory.
 */
package deeplink.torladex

import com.calnono.one.presentation.navigation.ScreenProvider
import javax.inject.Provider
import dagger.internal.Factory

public class TorlaDexNavigatorFactory(
  private val coreFragmentProvider: Provider<ScreenProvider>,
) : Factory<TorlaDexNavigator> {
  override fun `get`(): TorlaDexNavigator = newInstance(coreFragmentProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(coreFragmentProvider: Provider<ScreenProvider>):
        TorlaDexNavigatorFactory = TorlaDexNavigatorFactory(coreFragmentProvider)

    @JvmStatic
    public fun newInstance(coreFragmentProvider: ScreenProvider): TorlaDexNavigator =
        TorlaDexNavigator(coreFragmentProvider)
  }
}

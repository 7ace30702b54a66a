/*
 * Builds NavigationBackstackResolver instances from a Provider of ScreenProvider. create only
 * wraps the provider, and get() fetches a ScreenProvider and passes it to newInstance, so each
 * get() returns a new resolver.
 */
package app.navigation.backstack

import com.calnono.one.presentation.navigation.ScreenProvider
import javax.inject.Provider
import dagger.internal.Factory

class NavigationBackstackResolverFactory(
  private val coreFragmentProvider: Provider<ScreenProvider>
) : Factory<NavigationBackstackResolver> {

  override fun get(): NavigationBackstackResolver {
    // The provider is queried on every get(), so the ScreenProvider is not obtained until a
    // resolver is asked for.
    return newInstance(coreFragmentProvider.get())
  }

  companion object {
    /**
     * JvmStatic lets Java callers call create and newInstance on the class itself.
     */
    @JvmStatic
    fun create(
        coreFragmentProvider: Provider<ScreenProvider>): NavigationBackstackResolverFactory {
      return NavigationBackstackResolverFactory(coreFragmentProvider)
    }

    @JvmStatic
    fun newInstance(coreFragmentProvider: ScreenProvider): NavigationBackstackResolver {
      return NavigationBackstackResolver(coreFragmentProvider)
    }
  }
}

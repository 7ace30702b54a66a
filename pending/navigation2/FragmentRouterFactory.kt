/*
 * A Dagger Factory for FragmentRouter. create wraps the two Providers. Each get resolves them and
 * passes the results to provideFragmentRouter, which builds a new router.
 */
package navigation2

import android.content.Context
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.featureflag.FeatureFlagReader

class FragmentRouterFactory(
  private val context: Provider<Context>,
  private val staticFeatureFlags: Provider<FeatureFlagReader>,
) : Factory<FragmentRouter> {

  /**
   * The Providers are resolved at each get, not when the factory is created. The context and flag
   * reader are therefore fetched only when a router is actually built.
   */
  override fun get(): FragmentRouter {
    return provideFragmentRouter(context.get(), staticFeatureFlags.get())
  }

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(context: Provider<Context>, staticFeatureFlags:
        Provider<FeatureFlagReader>): FragmentRouterFactory {
      return FragmentRouterFactory(context, staticFeatureFlags)
    }

    @MethodMarker
    fun provideFragmentRouter(context: Context, staticFeatureFlags: FeatureFlagReader): FragmentRouter {
      return FragmentRouter(context, staticFeatureFlags)
    }
  }
}

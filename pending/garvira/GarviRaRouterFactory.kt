/*
 * Dagger factory that builds a GarviRaRouter from providers of its three dependencies. get
 * resolves each provider and passes the results to the companion's createRouter. Nothing is cached
 * here, so each get call makes a new router. Any singleton reuse has to come from the code that
 * holds this factory. The companion's create wraps the three providers in a new factory.
 */
package garvira

import android.content.Context
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import dagger.internal.Factory
import app.featureflag.FeatureFlagReader
import javax.inject.Provider

class GarviRaRouterFactory(
    private val contextProvider: Provider<Context>,
    private val backStackProvider: Provider<BackStackObservable>,
    private val featureFlagsProvider: Provider<FeatureFlagReader>,
) : Factory<GarviRaRouter> {

    /**
     * Providers are resolved in order (context, back stack, feature flags) on every call, with no
     * memoization.
     */
    override fun get(): GarviRaRouter {
        return RouterCreator.createRouter(
            contextProvider.get(),
            backStackProvider.get(),
            featureFlagsProvider.get(),
        )
    }

    companion object RouterCreator {
        @JvmStatic
        fun create(
            contextProvider: Provider<Context>,
            backStackProvider: Provider<BackStackObservable>,
            featureFlagsProvider: Provider<FeatureFlagReader>,
        ): GarviRaRouterFactory {
            return GarviRaRouterFactory(
                contextProvider = contextProvider,
                backStackProvider = backStackProvider,
                featureFlagsProvider = featureFlagsProvider,
            )
        }

        @JvmStatic
        fun createRouter(
            context: Context,
            backStackObservable: BackStackObservable,
            staticFeatureFlags: FeatureFlagReader,
        ): GarviRaRouter {
            return GarviRaRouter(
                context = context,
                backStack = backStackObservable,
                staticFeatureFlags = staticFeatureFlags,
            )
        }
    }
}

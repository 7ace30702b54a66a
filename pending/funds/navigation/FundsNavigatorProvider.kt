/*
 * Dagger factory that builds FundsNavigator from three Providers. get resolves each provider at
 * call time and passes the values to createNavigator, which constructs a new navigator every time.
 * The class keeps no instance of its own.
 */
package funds.navigation

import android.content.Context
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.featureflag.FeatureFlagReader
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

class FundsNavigatorProvider(
    private val context: Provider<Context>,
    private val backStackObservable: Provider<BackStackObservable>,
    private val staticFeatureFlags: Provider<FeatureFlagReader>
) : Factory<FundsNavigator> {

    override fun get(): FundsNavigator {
        return createNavigator(
            context.get(),
            backStackObservable.get(),
            staticFeatureFlags.get()
        )
    }

    companion object {
        /**
         * Only wraps the providers; nothing is resolved until get is called.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            context: Provider<Context>,
            backStackObservable: Provider<BackStackObservable>,
            staticFeatureFlags: Provider<FeatureFlagReader>
        ): FundsNavigatorProvider {
            return FundsNavigatorProvider(
                context,
                backStackObservable,
                staticFeatureFlags
            )
        }

        @MethodMarker
        fun createNavigator(
            context: Context,
            backStackObservable: BackStackObservable,
            staticFeatureFlags: FeatureFlagReader
        ): FundsNavigator {
            return FundsNavigator(context, backStackObservable, staticFeatureFlags)
        }
    }
}

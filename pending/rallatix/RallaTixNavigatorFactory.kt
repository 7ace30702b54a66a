/*
 * Dagger-style factory for RallaTixNavigator. It holds one Provider per constructor argument, and
 * each get() reads all three providers and passes the values to newNavigator, so every call builds
 * a new navigator. The static create and newNavigator helpers let callers build the factory or the
 * navigator directly.
 */
package rallatix

import android.content.Context
import app.featureflag.FeatureFlagReader
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import dagger.internal.Factory
import javax.inject.Provider

class RallaTixNavigatorFactory(
    private val contextProvider: Provider<Context>,
    private val backStackProvider: Provider<BackStackObservable>,
    private val featureFlagsProvider: Provider<FeatureFlagReader>
) : Factory<RallaTixNavigator> {
    override fun get() = newNavigator(
        contextProvider.get(),
        backStackProvider.get(),
        featureFlagsProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            contextProvider: Provider<Context>,
            backStackProvider: Provider<BackStackObservable>,
            featureFlagsProvider: Provider<FeatureFlagReader>
        ) = RallaTixNavigatorFactory(contextProvider, backStackProvider, featureFlagsProvider)

        @JvmStatic
        fun newNavigator(
            context: Context,
            backStackObservable: BackStackObservable,
            featureFlags: FeatureFlagReader
        ) = RallaTixNavigator(context, backStackObservable, featureFlags)
    }
}

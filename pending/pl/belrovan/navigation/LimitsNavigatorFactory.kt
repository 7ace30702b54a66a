/*
 * Dagger factory for LimitsNavigator. get pulls a context and a back stack observable from their
 * providers and passes them to createNavigator, so each call builds a new navigator. The AppScope
 * on the class does not make this factory cache anything.
 */
package pl.belrovan.navigation

import android.content.Context
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import javax.inject.Provider
import dagger.internal.Factory

class LimitsNavigatorFactory(
    private val context: Provider<Context>,
    private val backStackObservable: Provider<BackStackObservable>,
) : Factory<LimitsNavigator> {

    override fun get(): LimitsNavigator {
        return createNavigator(context.get(), backStackObservable.get())
    }

    /**
     * The static helpers let callers build the factory from providers, or build a navigator
     * directly from ready values.
     */
    companion object {
        @JvmStatic
        fun createProvider(
            context: Provider<Context>,
            backStackObservable: Provider<BackStackObservable>,
        ): LimitsNavigatorFactory = LimitsNavigatorFactory(context, backStackObservable)

        @JvmStatic
        fun createNavigator(context: Context, backStackObservable: BackStackObservable): LimitsNavigator =
            LimitsNavigator(context, backStackObservable)
    }
}

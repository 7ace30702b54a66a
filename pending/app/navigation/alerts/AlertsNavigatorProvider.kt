/*
 * Dagger factory that builds AlertsNavigator from providers of a Context and a
 * BackStackObservable. Each get call resolves both providers again and passes the results to
 * newInstance, so the factory keeps no instance of its own. create only stores the providers and
 * does not resolve them.
 */
package app.navigation.alerts

import android.content.Context
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import javax.inject.Provider
import dagger.internal.Factory

class AlertsNavigatorProvider(
    private val contextProvider: Provider<Context>,
    private val backStackObservableProvider: Provider<BackStackObservable>
) : Factory<AlertsNavigator> {
    override fun get(): AlertsNavigator {
        return newInstance(contextProvider.get(), backStackObservableProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            contextProvider: Provider<Context>,
            backStackObservableProvider: Provider<BackStackObservable>
        ): AlertsNavigatorProvider {
            return AlertsNavigatorProvider(contextProvider,backStackObservableProvider)
        }

        @JvmStatic
        fun newInstance(
            context: Context,
            backStackObservable: BackStackObservable
        ): AlertsNavigator {
            // Plain constructor call that get uses and that callers who already hold the
            // dependencies can use directly.
            return AlertsNavigator(context, backStackObservable)
        }
    }
}

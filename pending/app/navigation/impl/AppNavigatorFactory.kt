/*
 * Dagger Factory for AppNavigator: get() pulls a Context and a BackStackObservable from its two
 * providers and passes them to createNavigator, which builds a new AppNavigator on every call.
 * create only wraps the providers in a factory.
 */
package app.navigation.impl

import android.content.Context
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

class AppNavigatorFactory(
    private val contextProvider: Provider<Context>,
    private val backStackProvider: Provider<BackStackObservable>
): Factory<AppNavigator> {
    override fun get(): AppNavigator {
        return createNavigator(
            context = contextProvider.get(),
            backStack = backStackProvider.get()
        )
    }

    companion object{
        @MethodMarker
        @JvmStatic
        fun create(
            contextProvider: Provider<Context>,
            backStackProvider: Provider<BackStackObservable>
        ): AppNavigatorFactory {
            return AppNavigatorFactory(contextProvider, backStackProvider)
        }

        @MethodMarker
        fun createNavigator(
            context: Context,
            backStack: BackStackObservable
        ): AppNavigator {
            return AppNavigator(context, backStack)
        }
    }
}

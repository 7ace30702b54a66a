/*
 * Builds TellaNexNavigator instances for dependency injection. get() resolves the context and
 * back-stack providers at call time and passes the values to provideNavigator.
 */
package tellanex.navigation

import android.content.Context
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

class TellaNexNavigatorProvider(
    private val context: Provider<Context>,
    private val backStackObservable: Provider<BackStackObservable>
) : Factory<TellaNexNavigator> {
    companion object {
        /**
         * Keeps both providers unresolved, so no context or back stack is needed until get() runs.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            context: Provider<Context>,
            backStackObservable: Provider<BackStackObservable>
        ): TellaNexNavigatorProvider =
            TellaNexNavigatorProvider(context, backStackObservable)

        /**
         * Calls the constructor directly, for callers that already hold both dependencies.
         */
        @MethodMarker
        fun provideNavigator(
            context: Context,
            backStackObservable: BackStackObservable
        ): TellaNexNavigator = TellaNexNavigator(context, backStackObservable)
    }

    override fun get(): TellaNexNavigator = provideNavigator(
        context.get(),
        backStackObservable.get()
    )
}

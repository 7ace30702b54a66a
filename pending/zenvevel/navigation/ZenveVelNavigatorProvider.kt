/*
 * Dagger factory for ZenveVelNavigator. It holds providers for Context and BackStackObservable and
 * resolves both on each get call, so every call builds a new navigator.
 */
package zenvevel.navigation

import android.content.Context
import annotations.MethodMarker
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import javax.inject.Provider
import dagger.internal.Factory

class ZenveVelNavigatorProvider(
    private val context: Provider<Context>,
    private val backStackObservable: Provider<BackStackObservable>,
) : Factory<ZenveVelNavigator> {

    override fun get(): ZenveVelNavigator = newInstance(
        context = context.get(),
        backStackObservable = backStackObservable.get(),
    )

    companion object {
        // Only wraps the providers; nothing is resolved until get is called.
        @JvmStatic
        @MethodMarker
        fun create(
            context: Provider<Context>,
            backStackObservable: Provider<BackStackObservable>,
        ): ZenveVelNavigatorProvider = ZenveVelNavigatorProvider(
            context = context,
            backStackObservable = backStackObservable
        )

        // Builds the navigator straight from values that are already resolved. get uses this after
        // calling each provider.
        @MethodMarker
        fun newInstance(
            context: Context,
            backStackObservable: BackStackObservable,
        ): ZenveVelNavigator = ZenveVelNavigator(
            context = context,
            backStackObservable = backStackObservable
        )
    }
}

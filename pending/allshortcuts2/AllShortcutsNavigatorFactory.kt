/*
 * Dagger factory that takes a Context and a BackStackObservable from its providers on each get()
 * and builds a new AllShortcutsNavigator from them.
 */
package allshortcuts2

import android.content.Context
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import dagger.internal.Factory
import javax.inject.Provider

class AllShortcutsNavigatorFactory(
    private val contextProvider: Provider<Context>,
    private val backStackProvider: Provider<BackStackObservable>
) : Factory<AllShortcutsNavigator> {
    override fun get(): AllShortcutsNavigator = createNavigator(contextProvider.get(),
            backStackProvider.get())

    companion object {
        @JvmStatic
        fun create(
            contextProvider: Provider<Context>,
            backStackProvider: Provider<BackStackObservable>
        ) = AllShortcutsNavigatorFactory(contextProvider, backStackProvider)

        // Builds the navigator from values that are already resolved, without going through the
        // providers.
        @JvmStatic
        fun createNavigator(context: Context, backStackObservable: BackStackObservable) = AllShortcutsNavigator(context,
                backStackObservable)
    }
}

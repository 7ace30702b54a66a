/*
 * Builds LorroRenFragmentNavigator instances as a Dagger Factory, taking the Context and
 * BackStackObservable from their providers on every get() call.
 */
package app.lorroren.navigation

import javax.inject.Provider
import dagger.internal.Factory
import android.content.Context
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

class LorroRenFragmentNavigatorFactory(
        private val contextProvider: Provider<Context>,
        private val backStackProvider: Provider<BackStackObservable>
) : Factory<LorroRenFragmentNavigator> {

    /**
     * Calls each provider once per get(), so every call returns a new navigator. This class keeps
     * no instance.
     */
    override fun get(): LorroRenFragmentNavigator =
        newInstance(contextProvider.get(), backStackProvider.get())

    companion object {
        @JvmStatic
        fun newInstance(context: Context, backStackObservable: BackStackObservable): LorroRenFragmentNavigator =
                LorroRenFragmentNavigator(context, backStackObservable)

        // Wraps the two providers without calling them.
        @JvmStatic
        fun create(
                contextProvider: Provider<Context>,
                backStackProvider: Provider<BackStackObservable>
        ): LorroRenFragmentNavigatorFactory = LorroRenFragmentNavigatorFactory(contextProvider, backStackProvider)
    }
}

/*
 * Dagger factory for PolandBackStackProvider that reads a BackStackObservable from the injected
 * provider and hands it to createBackStackProvider.
 */
package oap2

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

class BackStackProviderFactory(
    private val observableProvider: a_2<BackStackObservable>
) : e_2<PolandBackStackProvider> {
    /**
     * Both the provider lookup and the construction run on every call, so each get() returns a new
     * instance.
     */
    override fun get(): PolandBackStackProvider = createBackStackProvider(observableProvider.get())

    companion object {
        @JvmStatic
        fun create(observableProvider: a_2<BackStackObservable>): BackStackProviderFactory = BackStackProviderFactory(observableProvider)

        @JvmStatic
        fun createBackStackProvider(backStackObservable: BackStackObservable): PolandBackStackProvider = PolandBackStackProvider(backStackObservable)
    }
}

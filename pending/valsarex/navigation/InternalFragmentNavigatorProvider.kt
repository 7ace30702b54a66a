/*
 * Dagger factory that builds InternalFragmentNavigatorImpl from a provider of BackStackState,
 * resolving that provider each time get is called.
 */
package valsarex.navigation

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.presentation.navigation.BackStackState

class InternalFragmentNavigatorProvider(
    private val navigatorProvider: Provider<BackStackState>,
) : Factory<InternalFragmentNavigatorImpl> {
    /**
     * Each get call creates a new navigator; scoping to a single instance has to come from the
     * component, not from this factory.
     */
    override fun get(): InternalFragmentNavigatorImpl =
        createNavigator(navigatorProvider.get())

    companion object {
        @JvmStatic
        fun create(navigatorProvider: Provider<BackStackState>) =
            InternalFragmentNavigatorProvider(navigatorProvider)

        @JvmStatic
        fun createNavigator(internalNavigator: BackStackState) =
            InternalFragmentNavigatorImpl(internalNavigator)
    }
}

/*
 * Dagger factory for GlobalHistoryNavigatorImpl. get() resolves the BackStackState provider on
 * each call and hands the result to newInstance. create only wraps a provider in a new factory.
 */
package FB

import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.presentation.navigation.BackStackState

class GlobalHistoryNavigatorFactory(
    private val internalNavigator: Provider<BackStackState>
) : Factory<GlobalHistoryNavigatorImpl> {
    override fun get(): GlobalHistoryNavigatorImpl {
        return newInstance(internalNavigator = internalNavigator.get())
    }

    companion object {
        @JvmStatic
        fun create(
            internalNavigator: Provider<BackStackState>
        ) = GlobalHistoryNavigatorFactory(
            internalNavigator = internalNavigator
        )

        @JvmStatic
        fun newInstance(internalNavigator: BackStackState) = GlobalHistoryNavigatorImpl(
            internalNavigator = internalNavigator
        )
    }
}

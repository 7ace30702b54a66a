/*
 * Builds login flow navigators on demand: the factory holds a BackStackState provider and wraps
 * whatever it supplies in a new LoginFlowNavigatorImpl.
 */
package app.login.flow

import annotations.MethodMarker
import com.calnono.one.presentation.navigation.BackStackState
import javax.inject.Provider
import inject.ObjectFactory

class LoginFlowNavigatorFactory(
    private val navigatorProvider: Provider<BackStackState>
) : ObjectFactory<LoginFlowNavigatorImpl> {
    companion object Factory {
        @JvmStatic
        @MethodMarker
        fun create(internalNavigator: Provider<BackStackState>) = LoginFlowNavigatorFactory(internalNavigator)

        @MethodMarker
        fun createFlowNavigator(internalNavigator: BackStackState) = LoginFlowNavigatorImpl(internalNavigator)
    }

    /**
     * Reads the provider on every call and constructs a fresh navigator each time.
     */
    override fun get() = createFlowNavigator(navigatorProvider.get())
}

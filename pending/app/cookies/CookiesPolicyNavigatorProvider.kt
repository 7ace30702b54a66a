/*
 * Dagger factory that builds a new CookiesPolicyNavigatorImpl on each get, taking the
 * BackStackState from the wrapped provider at that moment. create wraps a provider, and
 * createNavigatorImpl builds the navigator directly from a BackStackState.
 */
package app.cookies

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import annotations.MethodMarker
import com.calnono.one.presentation.navigation.BackStackState

class CookiesPolicyNavigatorProvider(private val internalNavigator: a_2<BackStackState>) :
    e_2<CookiesPolicyNavigatorImpl> {

    override fun get() = createNavigatorImpl(internalNavigator.get())

    companion object {

        @MethodMarker
        @JvmStatic
        fun create(internalNavigator: a_2<BackStackState>) =
            CookiesPolicyNavigatorProvider(internalNavigator)

        @MethodMarker
        fun createNavigatorImpl(internalNavigator: BackStackState) =
            CookiesPolicyNavigatorImpl(internalNavigator)
    }
}

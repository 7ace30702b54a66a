/*
 * Runs the navigation session use case against an in-memory navigator and a session holder that
 * reports a fixed login state. The use case records the target navigation on the navigator even
 * when the user is not logged, and answers whether the session is ok. Only the logged state makes
 * that answer true here. Data passed as null leaves the previously stored data in place.
 */
package app.navigation28

import app.navigation.internal.InternalNavigator
import app.session6.SessionStateHolder
import com.calnono.one.domain.common.navigation.CategoryInput
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.type.session.LoginState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NavigationSessionUseCaseTest {

    private val navigator = object : InternalNavigator {
        // Any starting value works, because the test reads the navigator only after the use case
        // has written it.
        override var internalNavigation: InternalNavigation = CoreNavigation.values().first()
        override var navigationData: NavigationData? = null
    }

    private fun run(state: LoginState, input: NavigationSessionUseCase.NavigationInput) =
        NavigationSessionUseCase(navigator, object : SessionStateHolder {
            // Login state writes are ignored, so each run sees exactly the state passed in.
            override fun setLoginState(loginState: LoginState) = Unit
            override fun get() = state
        }).setRequestValues(input).run().okResult.isSessionOk

    @Test
    fun storesTheNavigationAndReportsWhetherTheUserIsLogged() {
        val data = CategoryInput("offer-1")
        assertTrue(run(LoginState.LOGGED, NavigationSessionUseCase.NavigationInput(CoreNavigation.OPEN_CATEGORY, data)))

        // Not logged: the target is still kept for after login, and null data keeps the stored data.
        assertFalse(run(LoginState.PERSISTED_LOGIN, NavigationSessionUseCase.NavigationInput(CoreNavigation.OPEN_CATEGORY, null)))
        assertEquals(CoreNavigation.OPEN_CATEGORY, navigator.internalNavigation)
        assertEquals(data, navigator.navigationData)
    }
}

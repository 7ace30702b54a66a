/*
 * Checks that the use case maps the session's login state to a help-center menu: LOGGED gives the
 * LOGGED menu and every other LoginState value gives NOT_LOGGED. menuFor stubs the session holder
 * to return one fixed state and takes the single emission.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import app.session6.SessionStateHolder
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.helpcenter.domain.model.HelpCenterMenuType
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetUserMenuTypeUseCaseTest {

    private fun menuFor(state: LoginState): HelpCenterMenuType = runBlocking {
        val session = object : SessionStateHolder {
            override fun setLoginState(loginState: LoginState) = Unit
            override fun get(): LoginState = state
        }
        val dispatchers = UnconfinedIoDispatchers
        GetUserMenuTypeUseCase(session, dispatchers).prepare(Unit).single()
    }

    @Test
    fun onlyALoggedSessionGetsTheLoggedMenu() {
        assertEquals(HelpCenterMenuType.LOGGED, menuFor(LoginState.LOGGED))
        LoginState.values().filter { it != LoginState.LOGGED }.forEach {
            // The state's name is the assertion message, so a failure names the state.
            assertEquals(it.name, HelpCenterMenuType.NOT_LOGGED, menuFor(it))
        }
    }
}

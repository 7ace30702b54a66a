/*
 * Runs the complete-session use case against a session fake holding a mutable login state and a
 * preferences proxy that logs every call. It returns the final state together with that log. A
 * not-persisted first login should become LOGGED, show the tutorial and reset onboarding; an
 * already-logged session stays LOGGED with no preference writes.
 */
package com.calnono.one.session.domain.usecase

import app.services.SessionManager2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import userprefs.UserPrefsRepository
import java.lang.reflect.Proxy

class CompleteSessionUseCaseTest {

    private fun complete(before: LoginState): Pair<LoginState, List<String>> {
        var state = before
        val written = mutableListOf<String>()
        // setState writes the captured var, so the state the use case leaves behind can be read
        // after it runs.
        val session = fake<SessionManager2> { n, a ->
            when (n) { "getState" -> state; "setState" -> { state = a[0] as LoginState; Unit }; "isLoggedIn" -> true; else -> error(n) }
        }
        // The dynamic proxy logs the method name followed by its argument list, e.g.
        // "setShowPgTutorial[true]", or just the name when there are no arguments.
        val prefs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserPrefsRepository::class.java)) { _, m, a ->
            written += m.name + (a?.toList() ?: ""); Unit
        } as UserPrefsRepository
        // The empty DispatcherProvider object relies on its interface defaults; single() requires
        // exactly one emission.
        runBlocking { CompleteSessionUseCase(session, prefs, object : DispatcherProvider {}).prepare(Unit).single() }
        return state to written
    }

    @Test
    fun aFirstLoginWithoutRememberedUserShowsTheTutorialAndRestartsOnboarding() {
        assertEquals(LoginState.LOGGED to listOf("setShowPgTutorial[true]", "resetOnboarding"), complete(LoginState.NOT_PERSISTED_LOGIN))
    }

    @Test
    fun anAlreadyLoggedSessionKeepsItsOnboarding() {
        assertEquals(LoginState.LOGGED to emptyList<String>(), complete(LoginState.LOGGED))
    }
}

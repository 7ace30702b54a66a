/*
 * Checks that the latest stored advisor request is reopened for a logged-in user. The customer
 * context CORPORATE is mapped to ProfileType.CORPORATE, and fetchWithSession is called once with
 * that profile, the stored request and the session id. The result pairs the fetched string with
 * the request's VIDEO medium.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.helpcenter3.HelpCenterRepository
import app.services.SessionManager2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.customer.domain.model.UserContextTypeModel
import com.calnono.one.pl.helpcenter.domain.model.ProfileType
import com.calnono.one.pl.helpcenter.domain.model.advisor.AdvisorMediumTypeModel
import help.advisor.AdvisorContext
import help.advisor.ZensaBexRequestModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RestoreZensaBexLatestContextUseCaseTest {

    @Test
    fun `the latest request is reopened for a logged user's own profile with its medium`() {
        val request = ZensaBexRequestModel("https://advisor.test/", "pjmmobile", AdvisorMediumTypeModel.VIDEO, "limits", null, null)
        // Keeps every argument list passed to fetchWithSession, so the final check covers both the
        // argument order and that there was exactly one call.
        val fetches = mutableListOf<List<Any?>>()
        val repository = fake<HelpCenterRepository> { n, a ->
            when (n) {
                "getRequest" -> request
                "getSessionId" -> "session-1"
                "mapProfileType" -> if (a[0] == UserContextTypeModel.CORPORATE) ProfileType.CORPORATE else ProfileType.INDIVIDUAL
                "fetchWithSession" -> { fetches += a.toList(); Result2.Success("k=restored") }
                else -> error("unexpected ${n}")
            }
        }
        // Only fetchUserContextType is answered; any other call fails the test.
        val customer = fake<CustomerContextProvider> { n, _ ->
            if (n == "fetchUserContextType") Result2.Success(UserContextTypeModel.CORPORATE) else error(n)
        }
        // A session whose state is LOGGED and that reports being logged in.
        val session = object : SessionManager2 {
            override var state: LoginState = LoginState.LOGGED
            override fun logout() = Unit
            override val isLoggedIn = true
            override fun refresh() = Unit
        }

        val result = runBlocking {
            RestoreZensaBexLatestContextUseCase(repository, customer, session, object : DispatcherProvider {}).prepare(Unit).single()
        }

        assertEquals(Result2.Success(AdvisorContext("k=restored", AdvisorMediumTypeModel.VIDEO)), result)
        assertEquals(listOf(listOf<Any?>(ProfileType.CORPORATE, request, "session-1")), fetches)
    }
}

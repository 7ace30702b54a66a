/*
 * Checks how the subject-selection use case handles a chosen subject for a user who is not logged
 * in. A subject that does not need login leads to one fetchWithSession call, made with the mapped
 * profile and the session id. It then gives a ZensaBexData result that pairs the fetched string
 * with the request's medium. A subject that needs login is handed back as UserNeedLogInFirst, and
 * nothing is fetched. The fetches list records each fetch, so the test can check both the
 * arguments and how many calls were made.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.helpcenter3.HelpCenterRepository
import app.services.SessionManager2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.helpcenter.domain.model.ProfileType
import com.calnono.one.pl.helpcenter.domain.model.advisor.AdvisorMediumTypeModel
import help.advisor.AdvisorContext
import help.advisor.AdvisorSubjectModel
import help.advisor.ZensaBexRequestModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ProcessZensaBexSubjectSelectionUseCaseTest {
    private val request = ZensaBexRequestModel("https://advisor.test/", "produktymobile", AdvisorMediumTypeModel.CHAT, "cards", null, null)
    /**
     * JUnit creates a new test instance for each test method, so each test starts with an empty
     * list.
     */
    private val fetches = mutableListOf<Pair<ProfileType, String>>()

    private fun run(subject: AdvisorSubjectModel) = runBlocking {
        val repository = fake<HelpCenterRepository> { n, a ->
            when (n) {
                "mapProfileType" -> ProfileType.NOT_LOGGED_IN
                "getSessionId" -> "session-1"
                "fetchWithSession" -> { fetches += (a[0] as ProfileType) to (a[2] as String); Result2.Success("k=encrypted") }
                else -> error("unexpected ${n}")
            }
        }
        val customer = fake<CustomerContextProvider> { n, _ ->
            error("not logged in: ${n} not expected")
        }
        // A session that reports NOT_LOGGED and not logged in; its other members do nothing.
        val session = object : SessionManager2 {
            override var state: LoginState = LoginState.NOT_LOGGED
            override fun logout() = Unit
            override val isLoggedIn = false
            override fun refresh() = Unit
        }
        ProcessZensaBexSubjectSelectionUseCase(repository, customer, session, object : DispatcherProvider {}).prepare(subject).single()
    }

    @Test
    fun `a public subject opens the advisor with the fetched parameters and the request's medium`() {
        val result = run(AdvisorSubjectModel("Cards", "/cards.png", requireLogIn = false, advisorRequestData = request))

        assertEquals(
            Result2.Success(ProcessZensaBexSubjectSelectionUseCase.SubjectSelectionResult.ZensaBexData(
                AdvisorContext("k=encrypted", AdvisorMediumTypeModel.CHAT))),
            result
        )
        assertEquals(listOf(ProfileType.NOT_LOGGED_IN to "session-1"), fetches)
    }

    @Test
    fun `a subject that needs login hands the subject back to a user who is not logged in, without fetching`() {
        val subject = AdvisorSubjectModel("Loans", "/loans.png", requireLogIn = true, advisorRequestData = request)

        assertEquals(Result2.Success(ProcessZensaBexSubjectSelectionUseCase.SubjectSelectionResult.UserNeedLogInFirst(subject)), run(subject))
        assertEquals(emptyList<Any>(), fetches)
    }
}

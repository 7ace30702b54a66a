package com.calnono.one.pl.helpcenter.domain.usecase

import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.helpcenter3.HelpCenterRepository
import app.services.SessionManager2
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.helpcenter.domain.model.ProfileType
import com.calnono.one.pl.helpcenter.domain.model.advisor.AdvisorMediumTypeModel
import help.advisor.AdvisorContext
import help.advisor.AdvisorSubjectModel
import help.advisor.ZensaBexRequestModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ProcessZensaBexSubjectSelectionUseCaseTest {
    private val request = ZensaBexRequestModel("https://advisor.test/", "produktymobile", AdvisorMediumTypeModel.CHAT, "cards", null, null)
    private val fetches = mutableListOf<Pair<ProfileType, String>>()

    private fun run(subject: AdvisorSubjectModel) = runBlocking {
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HelpCenterRepository::class.java)) { _, m, a ->
            when (m.name) {
                "mapProfileType" -> ProfileType.NOT_LOGGED_IN
                "getSessionId" -> "session-1"
                "fetchWithSession" -> { fetches += (a[0] as ProfileType) to (a[2] as String); Result2.Success("k=encrypted") }
                else -> error("unexpected ${m.name}")
            }
        } as HelpCenterRepository
        val customer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CustomerContextProvider::class.java)) { _, m, _ ->
            error("not logged in: ${m.name} not expected")
        } as CustomerContextProvider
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
